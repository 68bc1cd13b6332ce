/*
 * Forwards a click callback, modifier, shape, enabled flag and content block to
 * CommonButtonsKt.AppButton, with the composer and two int words from flags and mask.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda2 implements Function2 {
    public final Function0 onClick;
    public final w0.i_2 modifier;
    public final G.l0_2 shape;
    public final boolean enabled;
    public final s0.d_2 content;
    public final int flags;
    public final int mask;

    public ToggleLambda2(Function0 onClick, w0.i_2 modifier, G.l0_2 shape, boolean enabled, s0.d_2 content, int flags, int mask) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        k0.k_2 composer = (k0.k_2) a;
        ((Integer) b).intValue();
        // Only the stored flags matter; the caller's Integer is unboxed and dropped. Bit 0 is
        // forced on before Ge.x_2.s, so 2 becomes 3.
        int changedFlags = Ge.x_2.s((flags | 1));

        Function0 onClick = this.onClick;
        w0.i_2 modifier = this.modifier;
        G.l0_2 shape = this.shape;
        boolean enabled = this.enabled;
        s0.d_2 content = this.content;
        // mask goes through untouched after the derived word.
        int flagsObj = mask;
        CommonButtonsKt.AppButton(onClick, modifier, shape, enabled, content, composer, changedFlags, flagsObj);
        return Unit.INSTANCE;
    }
}
