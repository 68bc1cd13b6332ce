/*
 * Defers a CardRenderers.renderCard call that takes a label string, replaying the modifier,
 * enabled flag, label, shape value and action. flags gets its low bit set and goes through
 * Ge.x_2.s, so 10 becomes 11. mask is passed last, unchanged.
 */
package app.ui;

public final class ShapedActionLambda implements Md.p_2 {
    public final Md.a_2 action;
    public final boolean enabled;
    public final int flags;
    public final String label;
    public final int mask;
    public final w0.i_2 modifier;
    public final i1.O_2 shape;

    public ShapedActionLambda(w0.i_2 modifier, boolean z, String str, i1.O_2 textStyle, Md.a_2 function0, int i, int i2) {
        this.modifier = modifier;
        this.enabled = z;
        this.label = str;
        this.shape = textStyle;
        this.action = function0;
        this.flags = i;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.k_2 composer = (k0.k_2) obj;
        ((Integer) obj2).intValue();
        int s = Ge.x_2.s(this.flags | 1);
        CardRenderers.renderCard(this.modifier, this.enabled, this.label, this.shape, this.action, composer, s, this.mask);
        return xd.F_2.a;
    }
}
