/*
 * Returns a default value picked by kind: xd.F_2.a, a freshly built Ff.v_2, a new ba.h0_2, a
 * failure for kind 3, or null for any other kind.
 */
package app.draggable;

public final class DefaultProviderCallable implements Md.a_2 {
    public final int kind;

    public DefaultProviderCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return xd.F_2.a;
            case 1:
                Ff.v_2.a_2 builder = new Ff.v_2.a_2(new Hf.d_2(0));
                Ff.l_2.e_2.r(builder);
                Ff.l_2.e_2.s(builder);
                builder.k(Ff.H_2.ZERO);
                xd.F_2 unit = xd.F_2.a;
                return new Ff.v_2(builder.build());
            case 2:
                return new ba.h0_2(0);
            case 3:
                // Kind 3 never yields a value: after reporting through k0.p_2.d it throws xd.h_2.
                k0.p_2.d("Unexpected call to default provider");
                throw new xd.h_2();
            default:
                k0.t1_2 provided = t0.k_2.a;
                return null;
        }
    }
}
