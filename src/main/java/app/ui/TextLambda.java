/*
 * Shows a fixed string through E3_2.b and picks its color from the compact flag. When the flag is
 * true, the color is the q field of the g0.m0_2 from l(g0.n0_2.a_5); when it is false, it is the a
 * field of the E0.d0_2 from l(g0.r0_2.a_5).
 */
package app.ui;

import g0.E3_2;

public final class TextLambda implements Md.p_2 {
    public final boolean compact;
    public final String text;

    public TextLambda(String str, boolean z) {
        this.text = str;
        this.compact = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.k_2 composer = (k0.k_2) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            long color;
            if (this.compact) {
                composer.P(154808538);
                color = ((g0.m0_2) composer.l(g0.n0_2.a_5)).q;
            } else {
                composer.P(154809592);
                color = ((E0.d0_2) composer.l(g0.r0_2.a_5)).a;
            }
            // A single J follows whichever P ran above, so each branch calls P exactly once.
            composer.J();
            E3_2.b(this.text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        } else {
            composer.I();
        }
        return xd.F_2.a;
    }
}
