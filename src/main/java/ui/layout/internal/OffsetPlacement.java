/*
 * Placement callback that asks the OffsetOwner's block for an offset, giving it the space left
 * around the stored Placeable and the layout direction. It then passes the placeable and that
 * offset's packed value to PlacementScope.m.
 */
package ui.layout.internal;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.q_2;
import app.vector.IntOffset;
import app.vector.IntSize;
import app.vector.LayoutDirection;
import functions.Function1;
import functions.Function2;
import base.Unit;

public final class OffsetPlacement implements Function1 {
    public final /* synthetic */ q_2 offsetY;
    public final /* synthetic */ Placeable offsetX;
    public final /* synthetic */ OffsetOwner outerWidth;
    public final /* synthetic */ int placeable;
    public final /* synthetic */ int scope;

    /**
     * offsetX holds the Placeable, offsetY the q_2 scope, outerWidth the OffsetOwner, scope the
     * first int and placeable the second.
     */
    public /* synthetic */ OffsetPlacement(OffsetOwner offsetOwner, int i, Placeable placeable, int i2, q_2 measureScope) {
        this.outerWidth = offsetOwner;
        this.scope = i;
        this.offsetX = placeable;
        this.placeable = i2;
        this.offsetY = measureScope;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        Function2 function2 = this.outerWidth.block;
        // With scope 100, b 40, placeable 50 and c_4 20, the packed size is (60 << 32) | 30. The
        // low half is masked with 0xffffffffL so a negative difference cannot fill the high half
        // with sign bits.
        Placeable placeable = this.offsetX;
        // free width goes into the high 32 bits, free height into the low 32 bits
        long j = ((this.placeable - placeable.c_4) & 0xffffffffL) | ((long) (this.scope - placeable.b) << 32);
        LayoutDirection layoutDirection = this.offsetY.getLayoutDirection();
        Placeable.PlacementScope.m(placementScope, placeable, ((IntOffset) function2.invoke(new IntSize(j), layoutDirection)).packedValue);
        return Unit.INSTANCE;
    }
}
