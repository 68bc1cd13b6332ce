/*
 * Has two behaviours, chosen by the code given at construction. Code 0 computes cell sizes and
 * start positions for a vertical grid. It converts the arrangement's spacing to pixels, asks the
 * span layout for sizes at the maximum width, and lets the horizontal arrangement fill positions
 * left to right. Any other code is a composable body that passes a string resource and a
 * remembered callback to E8.D_2.e.
 */
package compose;

import E0.L0_2;

import J.L_2;
import J.b_2;

import ea.j$a;

import k0.p0_2;

public final class GridFunction implements Md.p_2 {
    public final int kind;
    public final Object spanLayout;
    public final Object arrangement;

    public GridFunction(int kind, Object spanLayout, Object arrangement) {
        this.kind = kind;
        this.spanLayout = spanLayout;
        this.arrangement = arrangement;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                v1.c_2 density = (v1.c_2) obj;
                v1.a_2 constraints = (v1.a_2) obj2;
                // An unbounded maximum width (Integer.MAX_VALUE) is reported through F.d_2.a with
                // a message. If that call returns, execution continues with that width.
                if (v1.a_2.i(constraints.a) == Integer.MAX_VALUE) {
                    F.d_2.a("LazyVerticalGrid's width should be bound by parent.");
                }
                int width = v1.a_2.i(constraints.a);
                G.b_2.e_2 horizontal = (G.b_2.e_2) arrangement;
                int spacing = density.q0(horizontal.a());
                // The sizes are copied into an int array, and positions gets the same length
                // before c fills it. Element i of positions is therefore the start of size i;
                // three sizes give three positions.
                int[] sizes = yd.s_2.s0(((b_2.a_2) spanLayout).a(density, width, spacing));
                int[] positions = new int[sizes.length];
                horizontal.c(density, width, sizes, v1.m_2.Ltr, positions);
                return new L_2(sizes, positions);
            default:
                k0.k_2 composer = (k0.k_2) obj;
                int intValue = (Integer) obj2;
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    String text = L0_2.j(composer, 2131952249);
                    j$a action = (j$a) spanLayout;
                    boolean actionChanged = composer.O(action);
                    Object callback = composer.B();
                    // The callback is rebuilt only when O reports that the action changed or the
                    // slot holds the empty marker. It is then stored with r so later
                    // recompositions reuse it.
                    if (actionChanged || callback == k0.k_2.a_2.a) {
                        callback = new S4.f_2(2, action, (p0_2) arrangement);
                        composer.r(callback);
                    }
                    E8.D_2.e(text, null, null, null, false, (Md.a_2) callback, composer, 0, 30);
                } else {
                    composer.I();
                }
                return xd.F_2.a;
        }
    }
}
