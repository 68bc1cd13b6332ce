/*
 * Binds a target to a serializable payload for later use through either of two interfaces. invoke
 * treats the payload as a String for kb0.a. execute_2 treats it as a Certificate array for
 * SignatureValidator.e.
 */
package app.dispatch;

import com.itextpdf.commons.utils.ThrowingAction;
import com.itextpdf.signatures.validation.SignatureValidator;

import java.io.Serializable;
import java.security.cert.Certificate;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class CertificateValidationTask implements mf1, ThrowingAction {
    public final Object target;
    public final Serializable certificates;

    public CertificateValidationTask(Object t, Serializable v) {
        this.target = t;
        this.certificates = v;
    }

    @Override
    public void invoke(Object context) {
        // Throws ClassCastException when the payload is a certificate array rather than a String.
        String message = (String) this.certificates;
        af_2 ctx = (af_2) context;
        kb0.a((ye_2) target, message, ctx);
    }

    @Override
    public void execute_2() {
        SignatureValidator.e(
                (SignatureValidator) target, (Certificate[]) certificates
        );
    }
}
