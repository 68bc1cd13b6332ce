/*
 * Forwards captured colors, a BottomBarAction, an enabled flag and a click callback to
 * AppButtonsKt.ActionButton. The composer from the first argument and two int words derived from
 * the stored flags and mask follow them.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogLambda implements Function2 {
    public final G.u0_2 colors;
    public final BottomBarAction state;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;
    public final int mask;

    public DialogLambda(G.u0_2 colors, BottomBarAction state, boolean enabled, Function0 onClick, int flags, int mask) {
        this.colors = colors;
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        k0.k_2 composer = (k0.k_2) a;
        ((Integer) b).intValue();
        // Only the stored flags are used; the caller's Integer is unboxed and discarded. Bit 0 is
        // forced on before Ge.x_2.s, so 0 becomes 1.
        int changedFlags = Ge.x_2.s((flags | 1));

        G.u0_2 colors = this.colors;
        BottomBarAction state = this.state;
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        // mask reaches ActionButton unchanged.
        int flagsObj = mask;
        AppButtonsKt.ActionButton(colors, state, enabled, onClick, composer, changedFlags, flagsObj);
        return Unit.INSTANCE;
    }
}
