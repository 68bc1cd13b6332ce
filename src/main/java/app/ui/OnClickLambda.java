/*
 * Defers a ButtonsKt.BackButton call with the stored click callback, passing the composer from the
 * first argument and index with its low bit set, so 0 reaches Ge.x_2.s as 1.
 */
package app.ui;

public final class OnClickLambda implements Md.p_2 {
    public final int index;
    public final Md.a_2 onClick;

    public OnClickLambda(int i, Md.a_2 function0) {
        this.onClick = function0;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.k_2 composer = (k0.k_2) obj;
        ((Integer) obj2).intValue();
        int s = Ge.x_2.s(this.index | 1);
        ButtonsKt.BackButton(this.onClick, composer, s);
        return xd.F_2.a;
    }
}
