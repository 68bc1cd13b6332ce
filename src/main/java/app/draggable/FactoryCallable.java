/*
 * Creates a value picked by kind: xd.F_2.a, an Ff.v_2 built from r and s parts, i1.E_2.d, or a new
 * u0.u_2 observer wrapping a kind-3 LambdaDispatcher.
 */
package app.draggable;

import app.ui.LambdaDispatcher;

public final class FactoryCallable implements Md.a_2 {
    public final int kind;

    public FactoryCallable(int kind) {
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
                // A '-' separator follows the r part and another follows the s part.
                Ff.m_2.b(builder, '-');
                Ff.l_2.e_2.s(builder);
                Ff.m_2.b(builder, '-');
                builder.k(Ff.H_2.ZERO);
                xd.F_2 unit = xd.F_2.a;
                return new Ff.v_2(builder.build());
            case 2:
                return i1.E_2.d;
            default:
                u0.u_2 observer = new u0.u_2(new LambdaDispatcher(3));
                // e() is called on the observer before the caller receives it.
                observer.e();
                return observer;
        }
    }
}
