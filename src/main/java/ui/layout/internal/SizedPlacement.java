/*
 * Placement callback that passes the stored Placeable and two stored ints to PlacementScope.k.
 */
package ui.layout.internal;

import androidx.compose.ui.layout.Placeable;
import functions.Function1;
import base.Unit;

public final class SizedPlacement implements Function1 {
    public final /* synthetic */ int offsetX;
    public final /* synthetic */ Placeable placeable;
    public final /* synthetic */ int playlist;

    /**
     * The first int becomes offsetX and the second becomes playlist, and both go to k in that
     * order. The Placeable is the last constructor argument.
     */
    public /* synthetic */ SizedPlacement(int i, int i2, Placeable placeable) {
        this.placeable = placeable;
        this.offsetX = i;
        this.playlist = i2;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope.k((Placeable.PlacementScope) obj, this.placeable, this.offsetX, this.playlist);
        return Unit.INSTANCE;
    }
}
