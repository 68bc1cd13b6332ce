/*
 * Records the stored horizontal and vertical floats as Dp entries under the keys horizontal and
 * vertical in the ValueScope's value map.
 */
package ui.layout.internal;

import functions.Function1;
import inspector.ValueMap;
import inspector.ValueScope;
import app.vector.Dp;
import base.Unit;

public final class SpacingSemantics implements Function1 {
    public final /* synthetic */ float horizontal;
    public final /* synthetic */ float vertical;

    public /* synthetic */ SpacingSemantics(float f, float f2) {
        this.horizontal = f;
        this.vertical = f2;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        ValueScope valueScope = (ValueScope) obj;
        // getClass() makes a null scope throw NullPointerException before the map is touched.
        valueScope.getClass();
        Dp dp = new Dp(this.horizontal);
        ValueMap valueMap = valueScope.values;
        valueMap.put("horizontal", dp);
        valueMap.put("vertical", new Dp(this.vertical));
        return Unit.INSTANCE;
    }
}
