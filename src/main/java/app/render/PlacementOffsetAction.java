/*
 * Places one child of a scrolling layout, shifted along the node's axis by the clamped scroll
 * position. The owner's current position is read again each time this runs.
 */
package app.render;

import androidx.compose.ui.layout.v_2;

import core.Unit;
import functions.Function1;

public final class PlacementOffsetAction implements Function1 {
    public final ScrollingLayoutNode owner;
    public final int maxOffset;
    public final v_2 placeable;

    public PlacementOffsetAction(ScrollingLayoutNode owner, int maxOffset, v_2 placeable) {
        this.owner = owner;
        this.maxOffset = maxOffset;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object value) {
        v_2.a_2 placementScope = (v_2.a_2)value;

        final ScrollingLayoutNode obj4 = this.owner;
        // The position is clamped to 0..maxOffset; for example, 150 with maxOffset 100 becomes
        // 100, and -5 becomes 0.
        int coerceIn = obj4.scrollerState.position.getIntValue();
        if (coerceIn < 0) {
            coerceIn = 0;
        }
        int maxOffset = this.maxOffset;
        if (coerceIn > maxOffset) {
            coerceIn = maxOffset;
        }
        // Normal scrolling moves the child back by the position, while reversed scrolling uses
        // position minus maxOffset, so 30 of 100 gives -70.
        int offset = obj4.reverseScrolling ? coerceIn - maxOffset : -coerceIn;
        boolean vertical = obj4.vertical;
        // Only the scroll axis gets the offset, and the other coordinate stays 0.
        int x = vertical ? 0 : offset;
        int y = !vertical ? 0 : offset;
        v_2 placeable = this.placeable;
        // The scope flag is raised only while this placement runs
        placementScope.b = true;
        v_2.a_2.w(placementScope, placeable, x, y);
        Unit unit = Unit.INSTANCE;
        placementScope.b = false;

        return Unit.INSTANCE;
    }
}
