/*
 * Records the two stored floats as Dp entries named x and y in the ValueScope's value map.
 */
package ui.layout.internal;

import functions.Function1;
import inspector.ValueMap;
import inspector.ValueScope;
import app.vector.Dp;
import base.Unit;

public final class OffsetSemantics implements Function1 {
    public final /* synthetic */ float offsetX;
    public final /* synthetic */ float offsetY;

    public /* synthetic */ OffsetSemantics(float f, float f2) {
        this.offsetX = f;
        this.offsetY = f2;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        ValueScope valueScope = (ValueScope) obj;
        // getClass() makes a null scope throw NullPointerException before any entry is written.
        valueScope.getClass();
        Dp dp = new Dp(this.offsetX);
        ValueMap valueMap = valueScope.values;
        valueMap.put("x", dp);
        valueMap.put("y", new Dp(this.offsetY));
        return Unit.INSTANCE;
    }
}
