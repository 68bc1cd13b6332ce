/*
 * Dispatches on kind to one of two calls that take both captured objects and a composer. Kind 0
 * casts them to O2_2 and w0.i_2 for SnackbarHost.SnackbarHost; any other kind casts them to Md.l_2
 * and Md.a_2 for HomeComponentsKt.ItemSheet. Objects that do not match the kind throw
 * ClassCastException.
 */
package app.ui;

import t9.HomeComponentsKt;
import g0.O2_2;

public final class IndexedLambda implements Md.p_2 {
    public final int index;
    public final int kind;
    public final Object second;
    public final Object third;

    public IndexedLambda(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.second = obj;
        this.index = i;
        this.third = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        k0.k_2 composer = (k0.k_2) obj;
        // The Integer is unboxed on both branches, so a null second argument throws
        // NullPointerException either way.
        Integer i = (Integer) obj2;
        switch (kind) {
            case 0:
                i.intValue();
                int s = Ge.x_2.s(this.index | 1);
                SnackbarHost.SnackbarHost((O2_2) this.second, (w0.i_2) this.third, composer, s);
                return xd.F_2.a;
            default:
                i.intValue();
                int s2 = Ge.x_2.s(this.index | 1);
                HomeComponentsKt.ItemSheet((Md.l_2) this.second, (Md.a_2) this.third, composer, s2);
                return xd.F_2.a;
        }
    }
}
