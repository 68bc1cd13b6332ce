/*
 * Placement callback that forwards a Placeable, a Measurable and two ints to
 * BoxLayoutHelper.placeBox, along with the scope's layout direction and the LayoutSemantics
 * alignment.
 */
package ui.layout.internal;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.q_2;
import measure.Measurable;
import app.vector.LayoutDirection;
import ui.Alignment;
import functions.Function1;
import base.Unit;

public final class LayoutPlacement implements Function1 {
    public final /* synthetic */ Measurable height;
    public final /* synthetic */ int playlist;
    public final /* synthetic */ q_2 scope;
    public final /* synthetic */ LayoutSemantics semantics;
    public final /* synthetic */ Placeable width;

    /**
     * The fields follow the constructor, not their names: width holds the Placeable, height the
     * Measurable, playlist the first int and paragraphIndex the second.
     */
    public /* synthetic */ LayoutPlacement(Placeable placeable, Measurable measurable, q_2 measureScope, int i, int i2, LayoutSemantics layoutSemantics) {
        this.width = placeable;
        this.height = measurable;
        this.scope = measureScope;
        this.playlist = i;
        this.paragraphIndex = i2;
        this.semantics = layoutSemantics;
    }

    public final /* synthetic */ int paragraphIndex;

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        // Direction and alignment are read on each invocation rather than taken in the
        // constructor, so each placement uses the values they have at that moment.
        LayoutDirection layoutDirection = this.scope.getLayoutDirection();
        Alignment alignment = this.semantics.alignment;
        BoxLayoutHelper.placeBox(placementScope, this.width, this.height, layoutDirection, this.playlist, this.paragraphIndex, alignment);
        return Unit.INSTANCE;
    }
}
