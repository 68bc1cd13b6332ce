/*
 * Placement callback that puts the stored Placeable at offset 0, 0 through one of two
 * PlacementScope calls chosen by kind: kind 0 uses v, and every other kind uses k.
 */
package ui.layout.internal;

import androidx.compose.ui.layout.Placeable;
import functions.Function1;
import base.Unit;

public final class PlacementAction implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Placeable placeable;

    public /* synthetic */ PlacementAction(Placeable placeable, int i) {
        this.kind = i;
        this.placeable = placeable;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The cast runs before the switch, so an argument that is not a PlacementScope fails for
        // every kind.
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        switch (i) {
            case 0:
                Placeable.PlacementScope.v(placementScope, this.placeable, 0, 0);
                return Unit.INSTANCE;
            default:
                Placeable.PlacementScope.k(placementScope, this.placeable, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
