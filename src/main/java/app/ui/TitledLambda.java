package app.ui;

import app.ads.adaptive.AppDimensions;
import app.ads.adaptive.AppShapes;

public final class TitledLambda implements Md.p_2 {
    public final K0.d_2 model;
    public final String title;
    public final long padding;

    public TitledLambda(K0.d_2 model, String str, long padding) {
        this.model = model;
        this.title = str;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.k_2 composer = (k0.k_2) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            // iconSize is read through l on every invoke that passes the q check, not stored in
            // this object.
            w0.i_2 k = androidx.compose.foundation.layout.f_2.k(w0.i_2.a_2.b, ((AppDimensions) composer.l(AppShapes.shapes)).iconSize);
            g0.e1_2.b(this.model, this.title, k, this.padding, composer, 0, 0);
        } else {
            composer.I();
        }
        return xd.F_2.a;
    }
}
