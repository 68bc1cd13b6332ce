/*
 * Forwards a modifier, two colors, a shape, a border and a content block to
 * AppButtonsKt.AppSurface, followed by the composer and two int words from flags and mask.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceLambda implements Function2 {
    public final w0.i_2 modifier;
    public final long color;
    public final long containerColor;
    public final G.D0_2 shape;
    public final G.l0_2 border;
    public final s0.d_2 content;
    public final int flags;
    public final int mask;

    public SurfaceLambda(w0.i_2 modifier, long color, long containerColor, G.D0_2 shape, G.l0_2 border, s0.d_2 content, int flags, int mask) {
        this.modifier = modifier;
        this.color = color;
        this.containerColor = containerColor;
        this.shape = shape;
        this.border = border;
        this.content = content;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        k0.k_2 composer = (k0.k_2) a;
        ((Integer) b).intValue();
        // The second argument must be a non-null Integer but is otherwise ignored. The stored
        // flags gain bit 0 before Ge.x_2.s, so 0 becomes 1.
        int changedFlags = Ge.x_2.s((flags | 1));

        w0.i_2 modifier = this.modifier;
        long color = this.color;
        long containerColor = this.containerColor;
        G.D0_2 shape = this.shape;
        G.l0_2 border = this.border;
        s0.d_2 content = this.content;
        // mask reaches AppSurface unchanged as the last argument.
        int flagsObj = mask;
        AppButtonsKt.AppSurface(modifier, color, containerColor, shape, border, content, composer, changedFlags, flagsObj);
        return Unit.INSTANCE;
    }
}
