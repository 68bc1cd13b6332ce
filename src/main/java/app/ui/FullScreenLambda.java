/*
 * Captures the arguments of an E8.f1_2.a call (two Md.p_2 slots, an Md.q_2, a G.D0_2, F3_2 and
 * J3_2 values, and two ints) and makes the call on invoke. flags gets its low bit set and goes
 * through Ge.x_2.s, while id is passed untouched as the last argument.
 */
package app.ui;

import g0.F3_2;
import g0.J3_2;

public final class FullScreenLambda implements Md.p_2 {
    public final Md.p_2 content;
    public final int flags;
    public final Md.p_2 overlay;
    public final w0.i_2 modifier;
    public final F3_2 style;
    public final Md.q_2 onDismiss;
    /**
     * Filled from the contentInsets constructor parameter.
     */
    public final G.D0_2 info;
    public final J3_2 colors;

    public FullScreenLambda(Md.p_2 function2, w0.i_2 modifier, Md.p_2 function22, Md.q_2 function3, G.D0_2 contentInsets, F3_2 f3, J3_2 j3, int i, int i2) {
        this.content = function2;
        this.modifier = modifier;
        this.overlay = function22;
        this.onDismiss = function3;
        this.info = contentInsets;
        this.style = f3;
        this.colors = j3;
        this.flags = i;
        this.id = i2;
    }

    /**
     * Declared after the constructor but assigned inside it, from the final constructor argument.
     */
    public final int id;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.k_2 composer = (k0.k_2) obj;
        ((Integer) obj2).intValue();
        int s = Ge.x_2.s(this.flags | 1);
        E8.f1_2.a(this.content, this.modifier, this.overlay, this.onDismiss, this.info, this.style, this.colors, composer, s, this.id);
        return xd.F_2.a;
    }
}
