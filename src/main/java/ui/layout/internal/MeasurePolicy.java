/*
 * Measure callback that subcomposes the stored content, then hands the resulting measurables and
 * the incoming constraints to the stored Measurer. It returns whatever measure returns.
 */
package ui.layout.internal;

import java.util.List;
import functions.Function2;
import measure.Measurable;
import measure.Measurer;
import measure.SubcomposeMeasureScope;
import app.vector.MeasureInput;
import lambda.ComposableLambda;
import base.Unit;

public final class MeasurePolicy implements Function2 {
    public final /* synthetic */ ComposableLambda content;
    public final /* synthetic */ Measurer measurer;

    public /* synthetic */ MeasurePolicy(Measurer measurer, ComposableLambda composableLambda) {
        this.measurer = measurer;
        this.content = composableLambda;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SubcomposeMeasureScope subcomposeMeasureScope = (SubcomposeMeasureScope) obj;
        MeasureInput measureInput = (MeasureInput) obj2;
        ComposableLambda composableLambda = this.content;
        // The content is wrapped so that it receives a MeasureContentBlock built from this measure
        // scope and the current constraints. A new wrapper is made on every measure pass.
        MeasureContentBlock scopedCallbackFunction = new MeasureContentBlock(subcomposeMeasureScope, measureInput.constraints);
        Unit unit = Unit.INSTANCE;
        ContentLambda scopedMeasureFunction = new ContentLambda(composableLambda, scopedCallbackFunction);
        // The slot key is always Unit.INSTANCE, so every pass subcomposes under the same key.
        List measurables = subcomposeMeasureScope.subcompose(unit, new ComposableLambda(-431986394, scopedMeasureFunction, true));
        List<Measurable> list = measurables;
        return this.measurer.measure(subcomposeMeasureScope, list, measureInput.constraints);
    }
}
