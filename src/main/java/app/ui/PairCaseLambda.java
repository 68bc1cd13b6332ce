/*
 * Holds three untyped objects and an index, and on invoke casts the objects according to kind.
 * Kind 0 calls RowRenderers.renderSimpleRow with a w0.i_2, an Object and a Long. Any other kind
 * calls ba.f_2.a with ba.d_2, fa.q_2 and s0.d_2 values. Both branches set the low bit of index
 * before Ge.x_2.s.
 */
package app.ui;

public final class PairCaseLambda implements Md.p_2 {
    public final Object first;
    public final int index;
    public final int kind;
    public final Object second;
    public final Object third;

    public PairCaseLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        k0.k_2 composer = (k0.k_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                int s = Ge.x_2.s(this.index | 1);
                Object obj3 = this.second;
                // third must be a Long or null here; any other type throws ClassCastException.
                RowRenderers.renderSimpleRow((w0.i_2) this.first, obj3, (Long) this.third, composer, s);
                return xd.F_2.a;
            default:
                int s2 = Ge.x_2.s(this.index | 1);
                s0.d_2 composableLambda = (s0.d_2) this.third;
                ba.f_2.a((ba.d_2) this.first, (fa.q_2) this.second, composableLambda, composer, s2);
                return xd.F_2.a;
        }
    }
}
