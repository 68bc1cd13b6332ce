package app.ui;

public final class KindLambda implements Md.p_2 {
    public final int kind;

    public KindLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                k0.k_2 composer = (k0.k_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (!composer.q(intValue & 1, (intValue & 3) != 2)) {
                    composer.I();
                }
                return xd.F_2.a;
            default:
                // The first argument is cast to t0.o_2 but not read, so a value of another type
                // still throws ClassCastException.
                t0.o_2 scope = (t0.o_2) obj;
                return ((i1.S_2) obj2).a;
        }
    }
}
