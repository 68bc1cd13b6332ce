/*
 * Serves as a ThrowingAction that runs a CRL check and as an mf1 that forwards to kb0.a, using the
 * same two untyped fields for both.
 */
package app.dispatch;

import com.itextpdf.commons.utils.ThrowingAction;
import com.itextpdf.signatures.validation.CRLValidator;
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView;

import java.security.cert.Certificate;
import java.security.cert.X509CRL;

import yads.af_2;
import yads.ig0;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class CrlValidationAction implements TabTitlesLayoutView.OnScrollChangedListener, ThrowingAction, mf1 {
    public final Object first;
    public final Object second;

    public CrlValidationAction(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    /**
     * On this path first must be the X509CRL and second the Certificate checked against it.
     */
    @Override
    public void execute_2() {
        CRLValidator.d((X509CRL) this.first, (Certificate) this.second);
    }

    /**
     * On this path the same fields must be a ye_2 and an ig0, so each instance is built for one of
     * these uses.
     */
    @Override
    public void invoke(Object obj) {
        kb0.a((ye_2) this.first, (ig0) this.second, (af_2) obj);
    }
}
