/*
 * Draws a painter loaded from a resource id at the icon size read from AppDimensions, tinted with
 * the stored color and passed the stored text as its second argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ads.adaptive.AppDimensions;
import app.ads.adaptive.AppShapes;

public final class TextLambda2 implements Function2 {
    public final int resId;
    public final String text;
    public final long color;

    public TextLambda2(int resId, String text, long color) {
        this.resId = resId;
        this.text = text;
        this.color = color;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        k0.k_2 composer = (k0.k_2) a;
        int flags = (Integer) b;
        // Bit 0 of flags and whether the low two bits differ from 2 go to composer.q. When it
        // returns false, only composer.I runs.
        if (composer.q(flags & 1, (flags & 3) != 2)) {
            J0.b_2 painter = d1.b_2.a(composer, resId);
            AppDimensions dims = (AppDimensions) composer.l(AppShapes.shapes);
            // The modifier is w0.i_2.a_2.b sized via f_2.k to dims.iconSize.
            // composer.l(AppShapes.shapes) must yield an AppDimensions, or the cast throws.
            w0.i_2 mod = androidx.compose.foundation.layout.f_2.k(w0.i_2.a_2.b, dims.iconSize);
            long tint = color;
            String desc = text;

            g0.e1_2.a(painter, desc, mod, tint, composer, 0, 0);
        } else {
            composer.I();
        }
        return Unit.INSTANCE;
    }
}
