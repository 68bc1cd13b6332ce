/*
 * Carries the arguments of a RowRenderers.renderRowWithContent call and makes that call on invoke,
 * using the first invoke argument as the composer. The two ints are treated differently: mask gets
 * its low bit set and goes through Ge.x_2.s, while the int held in the field named composer is
 * passed unchanged as the last argument.
 */
package app.ui;

public final class ComposerLambda implements Md.p_2 {
    public final s0.d_2 argument;
    public final Md.p_2 body;
    public final int composer;
    public final s0.d_2 content;
    /**
     * Untyped, and passed straight through as the second argument to renderRowWithContent.
     */
    public final Object flags;
    public final int mask;
    public final w0.i_2 state;

    public ComposerLambda(w0.i_2 modifier, Object obj, s0.d_2 composableLambda, s0.d_2 composableLambda2, Md.p_2 function2, int i, int i2) {
        this.state = modifier;
        this.flags = obj;
        this.argument = composableLambda;
        this.content = composableLambda2;
        this.body = function2;
        this.mask = i;
        this.composer = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.k_2 composer = (k0.k_2) obj;
        ((Integer) obj2).intValue();
        int s = Ge.x_2.s(this.mask | 1);
        RowRenderers.renderRowWithContent(this.state, this.flags, this.argument, this.content, this.body, composer, s, this.composer);
        return xd.F_2.a;
    }
}
