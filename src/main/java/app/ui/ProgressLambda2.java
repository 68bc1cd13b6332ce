/*
 * Forwards an alignment, modifier, item set and two colors to ModeSelectorKt.ModeSelector, with
 * the composer from the first argument and two int words.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressLambda2 implements Function2 {
    public final w0.c_2 alignment;
    public final w0.i_2 modifier;
    public final nb.e_2 items;
    public final long startColor;
    public final long endColor;
    public final int flags;
    public final int mask;

    public ProgressLambda2(w0.c_2 alignment, w0.i_2 modifier, nb.e_2 items, long startColor, long endColor, int flags, int mask) {
        this.alignment = alignment;
        this.modifier = modifier;
        this.items = items;
        this.startColor = startColor;
        this.endColor = endColor;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        k0.k_2 composer = (k0.k_2) a;
        ((Integer) b).intValue();
        // The caller's Integer is checked by unboxing and then dropped. The stored flags with bit
        // 0 set go through Ge.x_2.s, so 4 becomes 5.
        int changedFlags = Ge.x_2.s((flags | 1));

        w0.c_2 alignment = this.alignment;
        w0.i_2 modifier = this.modifier;
        nb.e_2 items = this.items;
        long startColor = this.startColor;
        long endColor = this.endColor;
        // mask is forwarded unchanged after the derived word.
        int flagsObj = mask;
        ModeSelectorKt.ModeSelector(alignment, modifier, items, startColor, endColor, composer, changedFlags, flagsObj);
        return Unit.INSTANCE;
    }
}
