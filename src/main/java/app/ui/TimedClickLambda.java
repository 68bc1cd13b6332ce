/*
 * Makes a g0.u_2.a call on invoke. The stored w0.i_2 is first combined by
 * androidx.compose.foundation.a_2.b with the stored long and E0.C0_2.a. The result is passed along
 * with the enabled flag, the click callback, the second long and the content lambda.
 */
package app.ui;

public final class TimedClickLambda implements Md.p_2 {
    public final boolean enabled;
    public final long interval;
    public final Md.a_2 onClick;
    /**
     * Filled from the backgroundColor constructor parameter and used only as the second argument
     * to a_2.b.
     */
    public final long pointerInputModifierNode;
    public final w0.i_2 state;
    public final s0.d_2 sub;

    public TimedClickLambda(w0.i_2 modifier, long backgroundColor, boolean z, Md.a_2 function0, long j, s0.d_2 composableLambda) {
        this.state = modifier;
        this.pointerInputModifierNode = backgroundColor;
        this.enabled = z;
        this.onClick = function0;
        this.interval = j;
        this.sub = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.k_2 composer = (k0.k_2) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            E0.H0_2 shape = E0.C0_2.a;
            w0.i_2 b = androidx.compose.foundation.a_2.b(this.state, this.pointerInputModifierNode, shape);
            s0.d_2 composableLambda = this.sub;
            g0.u_2.a(this.enabled, this.onClick, b, this.interval, null, null, null, 0L, 0.0f, 0.0f, null, composableLambda, composer, 0, 0);
        } else {
            composer.I();
        }
        return xd.F_2.a;
    }
}
