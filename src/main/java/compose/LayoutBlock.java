/*
 * Places every captured item into the scope passed in. It sets the scope's flag b, calls o with
 * the reverse flag on each leading item and then on each trailing item, clears the flag, and then
 * reads the state's value. Both collections are read by index, so trailingItems must be a List
 * even though its field is typed Object.
 */
package compose;

import J.E_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import k0.p0_2;

public final class LayoutBlock implements Md.l_2 {
    public final p0_2 state;
    public final ArrayList leadingItems;
    public final Object trailingItems;
    public final boolean reverse;

    public LayoutBlock(p0_2 state,
                       ArrayList leadingItems, List trailingItems, boolean reverse) {
        this.state = state;
        this.leadingItems = leadingItems;
        this.trailingItems = trailingItems;
        this.reverse = reverse;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.v_2.a_2 scope = (androidx.compose.ui.layout.v_2.a_2) obj;
        ArrayList items = leadingItems;
        Object moreItems = trailingItems;
        // Flag b is true only while the two loops run. All leading items are handled before any
        // trailing one; for example, two leading and one trailing item give three o calls in that
        // order.
        scope.b = true;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ((E_2) items.get(i)).o(scope, reverse);
        }
        int size2 = ((Collection) moreItems).size();
        for (int i2 = 0; i2 < size2; i2++) {
            ((E_2) ((List) moreItems).get(i2)).o(scope, reverse);
        }
        xd.F_2 unit = xd.F_2.a;
        scope.b = false;
        state.getValue();
        return xd.F_2.a;
    }
}
