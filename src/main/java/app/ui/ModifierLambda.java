/*
 * Forwards a modifier, icon content, click handler, painter, trailing content, selected flag,
 * shape and dismiss callback to AppCardKt.AppCard. The composer and two int words derived from
 * flags and mask follow them.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2 {
    public final w0.i_2 modifier;
    public final s0.d_2 icon;
    public final Md.q_2 onClick;
    public final J0.b_2 painter;
    public final Function2 trailing;
    public final boolean selected;
    public final G.l0_2 shape;
    public final Function0 onDismiss;
    public final int flags;
    public final int mask;

    public ModifierLambda(w0.i_2 modifier, s0.d_2 icon, Md.q_2 onClick, J0.b_2 painter, Function2 trailing, boolean selected, G.l0_2 shape, Function0 onDismiss, int flags, int mask) {
        this.modifier = modifier;
        this.icon = icon;
        this.onClick = onClick;
        this.painter = painter;
        this.trailing = trailing;
        this.selected = selected;
        this.shape = shape;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        k0.k_2 composer = (k0.k_2) a;
        ((Integer) b).intValue();
        // The second argument is unboxed only to require an Integer. The call uses the stored
        // flags with bit 0 set and passed through Ge.x_2.s, so 8 becomes 9.
        int changedFlags = Ge.x_2.s((flags | 1));

        s0.d_2 icon = this.icon;
        Function0 onDismiss = this.onDismiss;
        int flagsObj = mask;
        // modifier, onClick, painter, trailing, selected and shape are read straight from the
        // fields, and the rest through locals. mask goes through unchanged.
        AppCardKt.AppCard(modifier, icon, onClick, painter, trailing, selected, shape, onDismiss, composer, changedFlags, flagsObj);
        return Unit.INSTANCE;
    }
}
