/*
 * Renders a text element through E3_2.b from twelve captured values plus a Function1 built around
 * the captured state. Invoke first lets composer.q decide whether to emit, and on false calls only
 * composer.I. Otherwise a StateUpdateLambda over the state is either taken from composer.B or
 * rebuilt, and then every captured value goes to E3_2.b in a fixed argument order.
 */
package app.ui;

import g0.E3_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardLambda implements Function2 {
    public final String title;
    public final long color;
    public final long containerColor;
    public final m1.u_2 textStyle;
    public final m1.z_2 fontWeight;
    public final m1.n_2 fontFamily;
    public final long letterSpacing;
    public final u1.i_2 textAlign;
    public final u1.h_2 textDirection;
    public final long backgroundColor;
    public final boolean enabled;
    public final k0.p0_2 state;
    public final i1.O_2 style;

    public CardLambda(String title, long color, long containerColor, m1.u_2 textStyle, m1.z_2 fontWeight, m1.n_2 fontFamily, long letterSpacing, u1.i_2 textAlign, u1.h_2 textDirection, long backgroundColor, boolean enabled, k0.p0_2 state, i1.O_2 style) {
        this.title = title;
        this.color = color;
        this.containerColor = containerColor;
        this.textStyle = textStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.backgroundColor = backgroundColor;
        this.enabled = enabled;
        this.state = state;
        this.style = style;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        k0.k_2 composer = (k0.k_2) a;
        int flags = (Integer) b;
        // The low bit of the passed flags goes to composer.q with a boolean that is false only
        // when the low two bits equal 2. For example, 6 gives false and 3 gives true.
        if (!composer.q(flags & 1, (flags & 3) != 2)) {
            composer.I();
            return Unit.INSTANCE;
        }

        k0.p0_2 visibility = this.state;
        boolean stateChanged = composer.O(visibility);

        Object existing = composer.B();
        // A new callback is built when composer.O reports true for the state or when composer.B
        // returned the k0.k_2.a_2.a marker. Otherwise the earlier object from composer.B is reused
        // as is.
        boolean needsCreation = stateChanged;
        if (!needsCreation) {
            Object empty = k0.k_2.a_2.a;
            boolean isEmpty = existing == empty;
            needsCreation = isEmpty;
        }

        Object lambda;
        if (needsCreation) {
            int command = 0;
            // The fresh StateUpdateLambda is built with a command value of 0 and handed to
            // composer.r immediately after creation.
            lambda = new StateUpdateLambda(visibility, command);
            composer.r(lambda);
        } else {
            lambda = existing;
        }

        // Either branch must yield a Function1. An object from composer.B of any other type makes
        // this cast throw.
        Function1 onVisibilityChange = (Function1) lambda;
        String title = this.title;
        w0.i_2 modBuilder = null;
        long color = this.color;
        long containerColor = this.containerColor;
        // Locals are renamed along the way: field textStyle travels as local fontFamily,
        // fontFamily as fontStyle, and style as textStyle. Argument position, not local name,
        // therefore ties each field to E3_2.b.
        m1.u_2 fontFamily = this.textStyle;
        m1.z_2 fontWeight = this.fontWeight;
        m1.n_2 fontStyle = this.fontFamily;
        long letterSpacing = this.letterSpacing;
        u1.i_2 textAlign = this.textAlign;
        u1.h_2 textDirection = this.textDirection;
        long backgroundColor = this.backgroundColor;
        int contentPriority = 0;
        boolean enabled = this.enabled;
        int weight = 1;
        int zero = 0;
        i1.O_2 textStyle = this.style;
        // No modifier is passed (null second argument). The state is not passed directly; it
        // reaches E3_2.b only through onVisibilityChange.
        E3_2.b(title, modBuilder, color, containerColor, fontFamily, fontWeight, fontStyle, letterSpacing, textAlign, textDirection, backgroundColor,
                contentPriority, enabled, weight, zero, onVisibilityChange, textStyle, composer, 0, 3072, 18434);

        return Unit.INSTANCE;
    }
}
