/*
 * Binds a target and a report object so they can be consumed later through either of two
 * interfaces. invoke treats the report as a pa0 for kb0.b with the incoming context. execute
 * treats it as a ValidationReport for SignatureValidator.h.
 */
package app.dispatch;

import com.itextpdf.commons.utils.Action;
import com.itextpdf.signatures.validation.SignatureValidator;
import com.itextpdf.signatures.validation.report.ValidationReport;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.pa0;
import yads.ye_2;

public final class ValidationTask implements mf1, Action {
    public final Object target;
    public final Object report;

    public ValidationTask(Object t, Object v) {
        this.target = t;
        this.report = v;
    }

    @Override
    public void invoke(Object context) {
        // Throws ClassCastException when the stored report is a ValidationReport rather than a
        // pa0.
        pa0 report = (pa0) this.report;
        af_2 ctx = (af_2) context;
        kb0.b((ye_2) target, report, ctx);
    }

    @Override
    public void execute() {
        ValidationReport validationReport = (ValidationReport) report;
        SignatureValidator.h((SignatureValidator) this.target, validationReport);
    }
}
