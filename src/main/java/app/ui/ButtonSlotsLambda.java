/*
 * Captures a click callback, an s0.d_2 value, a w0.i_2 value, four Md.p_2 slots and two ints, and
 * on invoke passes them in constructor order to E8.e_2.a. The first int has its low bit set and
 * goes through Ge.x_2.s; the second is passed unchanged.
 */
package app.ui;

public final class ButtonSlotsLambda implements Md.p_2 {
    public final Md.p_2 icon;
    public final Md.p_2 label;
    public final Md.p_2 leading;
    public final Md.a_2 onClick;
    public final w0.i_2 state;
    public final int index;
    /**
     * Holds the constructor's s0.d_2 argument; the w0.i_2 argument is kept in state.
     */
    public final s0.d_2 modifier;
    public final Md.p_2 trailing;

    public ButtonSlotsLambda(Md.a_2 function0, s0.d_2 composableLambda, w0.i_2 modifier, Md.p_2 function2, Md.p_2 function22, Md.p_2 function23, Md.p_2 function24, int i, int i2) {
        this.onClick = function0;
        this.modifier = composableLambda;
        this.state = modifier;
        this.leading = function2;
        this.trailing = function22;
        this.icon = function23;
        this.label = function24;
        this.index = i;
        this.flags = i2;
    }

    /**
     * Set from the last constructor argument and passed as the final argument to E8.e_2.a.
     */
    public final int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.k_2 composer = (k0.k_2) obj;
        ((Integer) obj2).intValue();
        // An index of 8 reaches Ge.x_2.s as 9, and 9 stays 9.
        int s = Ge.x_2.s(this.index | 1);
        E8.e_2.a(this.onClick, this.modifier, this.state, this.leading, this.trailing, this.icon, this.label, composer, s, this.flags);
        return xd.F_2.a;
    }
}
