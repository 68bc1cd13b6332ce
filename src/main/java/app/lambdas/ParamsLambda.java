/*
 * Re-invokes ShowcaseUi with the state, modifier and option captured at construction, using the
 * composer passed in.
 */
package app.lambdas;

import Ge.x_2;

import xd.F_2;

public final class ParamsLambda implements Md.p_2 {
    public final ShowcaseState state;
    public final w0.i_2 modifier;
    public final int option;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.k_2 composer = (k0.k_2) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 of the captured changed flags before x_2.s; the integer argument is only
        // unboxed, so a null there throws.
        int flags = x_2.s(this.changed | 1);
        ShowcaseUiKt.ShowcaseUi(this.state, this.modifier, this.option, composer, flags);
        return F_2.a;
    }

    public ParamsLambda(ShowcaseState state, w0.i_2 modifier, int option, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.option = option;
        this.changed = changed;
    }
}
