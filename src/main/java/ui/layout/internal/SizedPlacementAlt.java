/*
 * Placement callback that passes the stored Placeable to PlacementScope.k along with the two
 * stored ints, offsetX first and then offsetY.
 */
package ui.layout.internal;

import androidx.compose.ui.layout.Placeable;
import functions.Function1;
import base.Unit;

public final class SizedPlacementAlt implements Function1 {
    public final /* synthetic */ int offsetX;
    public final /* synthetic */ int offsetY;
    public final /* synthetic */ Placeable placeable;

    /**
     * The ints come first and the Placeable last. All three fields are final, so every call uses
     * the same offsets.
     */
    public /* synthetic */ SizedPlacementAlt(int i, int i2, Placeable placeable) {
        this.placeable = placeable;
        this.offsetX = i;
        this.offsetY = i2;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope.k((Placeable.PlacementScope) obj, this.placeable, this.offsetX, this.offsetY);
        return Unit.INSTANCE;
    }
}
