package app.ui;

public final class SlotsLambda implements Md.p_2 {
    public final Md.p_2 icon;
    public final Md.p_2 label;
    public final Md.p_2 leading;
    public final Md.a_2 onClick;
    public final w0.i_2 state;
    public final s0.d_2 modifier;
    public final Md.p_2 trailing;

    public SlotsLambda(Md.p_2 function2, Md.p_2 function22, Md.a_2 function0, s0.d_2 composableLambda, w0.i_2 modifier, Md.p_2 function23, Md.p_2 function24) {
        this.leading = function2;
        this.trailing = function22;
        this.onClick = function0;
        this.modifier = composableLambda;
        this.state = modifier;
        this.icon = function23;
        this.label = function24;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.k_2 composer = (k0.k_2) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            s0.d_2 composableLambda;
            s0.d_2 composableLambda2;
            Md.p_2 function2 = this.leading;
            // Each branch calls P with its own key and then J; the keys for the null and non-null
            // cases differ by one.
            if (function2 == null) {
                composer.P(397815649);
                composer.J();
                composableLambda = null;
            } else {
                composer.P(397815650);
                composableLambda = s0.e_2.b(838240837, new ColumnLambda(function2, 0), composer);
                composer.J();
            }
            Md.p_2 function22 = this.trailing;
            if (function22 == null) {
                composer.P(398105592);
                composer.J();
                composableLambda2 = null;
            } else {
                composer.P(398105593);
                composableLambda2 = s0.e_2.b(-230374171, new MixedLambda(function22, 0), composer);
                composer.J();
            }
            // The trailing wrapper goes in sixth position and the leading wrapper seventh, after
            // icon and label. The color argument is the s field of the g0.m0_2 read through l.
            g0.p_2.a(this.onClick, this.modifier, this.state, this.icon, this.label, composableLambda2, composableLambda, null, 0L, ((g0.m0_2) composer.l(g0.n0_2.a_5)).s, 0L, 0L, 0.0f, null, composer, 0, 384);
        } else {
            composer.I();
        }
        return xd.F_2.a;
    }
}
