/*
 * Writes range semantics for a value: invoke clamps the stored float into the stored range, then
 * sets a RangeInfo built from that value, the range and the stored int under the rangeInfo key.
 */
package app.render;

import core.Unit;
import functions.Function1;
import ranges.RangesKt;
import ranges.ValueRange;
import reflect.Property;
import semantics.Properties;
import semantics.PropertyKey;
import semantics.PropertyReceiver;
import semantics.RangeInfo;
import semantics.SemanticsKt;

public final class FloatStateUpdater implements Function1 {
    public final float value;
    public final ValueRange scope;
    public final int index;

    /**
     * The which parameter is kept as index and becomes the third RangeInfo argument.
     */
    public FloatStateUpdater(float f, ValueRange scope, int which) {
        this.value = f;
        this.scope = scope;
        this.index = which;
    }

    
    @Override
    public final Object invoke(Object value) {
        PropertyReceiver receiver = (PropertyReceiver)value;
        Property<Object>[] properties = SemanticsKt.delegatedProperties;
        PropertyKey key = Properties.rangeInfo;
        Property<Object> property = SemanticsKt.delegatedProperties[1];
        int n = this.index;
        // For example, a value of 1.5 with a range of 0 to 1 is stored as 1.0, while 0.4 stays
        // 0.4.
        float f = ((Number) RangesKt.coerceIn(Float.valueOf(this.value), this.scope)).floatValue();
        RangeInfo info = new RangeInfo(f, this.scope, n);
        receiver.set(key, info);
        return Unit.INSTANCE;
    }
}
