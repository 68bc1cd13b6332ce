/*
 * Forwards a label, modifier, icon, colors, enabled flag and click callback to
 * CommonButtonsKt.StyledLabelButton, along with the composer and two int words.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListItemLambda implements Function2 {
    public final w0.i_2 modifier;
    public final String text;
    public final g0.J_2 icon;
    public final A.D_2 colors;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;
    public final int mask;

    /**
     * The constructor takes text before modifier, the reverse of the field order.
     */
    public ListItemLambda(String text, w0.i_2 modifier, g0.J_2 icon, A.D_2 colors, boolean enabled, Function0 onClick, int flags, int mask) {
        this.text = text;
        this.modifier = modifier;
        this.icon = icon;
        this.colors = colors;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        k0.k_2 composer = (k0.k_2) a;
        ((Integer) b).intValue();
        // The caller's Integer is unboxed only to enforce its type. Bit 0 of the stored flags is
        // set before Ge.x_2.s, so 2 becomes 3.
        int changedFlags = Ge.x_2.s((flags | 1));

        String text = this.text;
        w0.i_2 modifier = this.modifier;
        g0.J_2 icon = this.icon;
        A.D_2 colors = this.colors;
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        // mask passes through unchanged as the final argument.
        int flagsObj = mask;
        CommonButtonsKt.StyledLabelButton(text, modifier, icon, colors, enabled, onClick, composer, changedFlags, flagsObj);
        return Unit.INSTANCE;
    }
}
