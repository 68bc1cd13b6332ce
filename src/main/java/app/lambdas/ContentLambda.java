/*
 * Supplies three composable bodies chosen by kind: kind 0 calls ModeSelector with its defaults,
 * kind 1 passes the string resolved from resource 2131951692 to E3_2.b, and any other kind returns
 * an array pairing a styled text's a with an A_2.a result.
 */
package app.lambdas;

import E0.L0_2;

import app.ui.ModeSelectorKt;

import g0.E3_2;

import i1.A_2;

import xd.F_2;

public final class ContentLambda implements Md.p_2 {
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                k0.k_2 composer = (k0.k_2) obj;
                int intValue = (Integer) obj2;
                // The second argument to q is false only when the low two bits equal 2, as for 2
                // or 6, and true for 0, 1 or 3; when q returns false, I() runs instead of
                // ModeSelector.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    ModeSelectorKt.ModeSelector(null, null, null, 0L, 0L, composer, 0, 31);
                } else {
                    composer.I();
                }
                return F_2.a;
            }
            case 1: {
                k0.k_2 composer = (k0.k_2) obj;
                int intValue = (Integer) obj2;
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    E3_2.b(L0_2.j(composer, 2131951692), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.I();
                }
                return F_2.a;
            }
            default: {
                t0.o_2 scope = (t0.o_2) obj;
                i1.j.b_2 styledText = (i1.j.b_2) obj2;
                return Xd.i_2.a(new Object[]{styledText.a, A_2.a(styledText.b, A_2.j, scope)});
            }
        }
    }

    public ContentLambda(int i) {
        this.kind = i;
    }
}
