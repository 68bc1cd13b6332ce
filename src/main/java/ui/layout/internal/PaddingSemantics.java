/*
 * Records four stored floats as Dp entries named start, top, end and bottom in the ValueScope's
 * value map, inserted in that order.
 */
package ui.layout.internal;

import functions.Function1;
import inspector.ValueMap;
import inspector.ValueScope;
import app.vector.Dp;
import base.Unit;

public final class PaddingSemantics implements Function1 {
    public final /* synthetic */ float end;
    public final /* synthetic */ float start;
    public final /* synthetic */ float top;
    public final /* synthetic */ float width;

    public /* synthetic */ PaddingSemantics(float f, float f2, float f3, float f4) {
        this.start = f;
        this.top = f2;
        this.end = f3;
        this.width = f4;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        ValueScope valueScope = (ValueScope) obj;
        // A null scope throws NullPointerException here, before any entry is written.
        valueScope.getClass();
        Dp dp = new Dp(this.start);
        ValueMap valueMap = valueScope.values;
        valueMap.put("start", dp);
        valueMap.put("top", new Dp(this.top));
        valueMap.put("end", new Dp(this.end));
        // The bottom entry comes from the field named width, which holds the fourth constructor
        // argument.
        valueMap.put("bottom", new Dp(this.width));
        return Unit.INSTANCE;
    }
}
