/*
 * Keeps the arguments of one CardRenderers.renderCardContent call and makes that call when
 * invoked, using the first invoke argument as the composer.
 */
package app.ui;

public final class ActionLambda2 implements Md.p_2 {
    public final s0.d_2 content;
    public final boolean enabled;
    public final int flags;
    public final Md.a_2 onClick;
    public final w0.i_2 modifier;
    /**
     * Filled from the constructor's textStyle parameter and passed fourth to renderCardContent.
     */
    public final i1.O_2 shape;

    public ActionLambda2(w0.i_2 modifier, boolean z, s0.d_2 composableLambda, i1.O_2 textStyle, Md.a_2 function0, int i) {
        this.modifier = modifier;
        this.enabled = z;
        this.content = composableLambda;
        this.shape = textStyle;
        this.onClick = function0;
        this.flags = i;
    }

    /**
     * The second argument must be a non-null Integer, or the unboxing throws; its value is not
     * forwarded.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.k_2 composer = (k0.k_2) obj;
        ((Integer) obj2).intValue();
        // Only the low bit changes before Ge.x_2.s: flags 4 becomes 5, while 5 stays 5.
        int s = Ge.x_2.s(this.flags | 1);
        CardRenderers.renderCardContent(this.modifier, this.enabled, this.content, this.shape, this.onClick, composer, s);
        return xd.F_2.a;
    }
}
