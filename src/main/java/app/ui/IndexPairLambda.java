/*
 * Chooses between two calls by kind: 0 calls SnackbarHost.PreviewSnackbar, and any other value
 * calls ScreenKt.Screen. Both receive the composer from the first argument and index with its low
 * bit set, passed through Ge.x_2.s.
 */
package app.ui;

import app.screen.ScreenKt;

public final class IndexPairLambda implements Md.p_2 {
    public final int index;
    public final int kind;

    public IndexPairLambda(int i, int i2) {
        this.kind = i2;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        k0.k_2 composer = (k0.k_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                SnackbarHost.PreviewSnackbar(composer, Ge.x_2.s(this.index | 1));
                return xd.F_2.a;
            default:
                ScreenKt.Screen(composer, Ge.x_2.s(this.index | 1));
                return xd.F_2.a;
        }
    }
}
