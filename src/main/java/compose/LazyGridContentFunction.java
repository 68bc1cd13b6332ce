/*
 * Stores thirteen values unchanged in final fields. The first eleven are passed to h_2.a in
 * constructor order, with the composer inserted after content and the two flag words last. The
 * second invoke argument must be a non-null Integer.
 */
package compose;

import A.H0_2;

import C.e0_2;

import G.l0_2;

import J.S_2;
import J.b_2;
import J.h_2;

// Re-invokes h_2.a with the captured arguments and updated change flags.
public final class LazyGridContentFunction implements Md.p_2 {
    public final b_2.a_2 factory;
    public final w0.i_2 modifier;
    public final S_2 state;
    public final l0_2 textStyle;
    public final boolean enabled;
    public final G.b_2.m_2 colors;
    public final G.b_2.e_2 interaction;
    public final e0_2 shape;
    public final boolean checked;
    public final H0_2 padding;
    public final Md.l_2 content;
    /**
     * changed is passed as changed | 1 through IntUtils.s, which forces its low bit on, while
     * changedDefault passes through IntUtils.s unchanged. For example, a changed of 4 is sent as
     * IntUtils.s(5).
     */
    public final int changed;
    public final int changedDefault;

    public LazyGridContentFunction(b_2.a_2 factory, w0.i_2 modifier,
                                   S_2 state, l0_2 textStyle, boolean enabled, G.b_2.m_2 colors,
                                   G.b_2.e_2 interaction, e0_2 shape, boolean checked,
                                   H0_2 padding, Md.l_2 content, int changed, int changedDefault) {
        this.factory = factory;
        this.modifier = modifier;
        this.state = state;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.colors = colors;
        this.interaction = interaction;
        this.shape = shape;
        this.checked = checked;
        this.padding = padding;
        this.content = content;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer second argument throws here, before h_2.a runs; its value is
        // otherwise unused.
        k0.k_2 composer = (k0.k_2) obj;
        ((Integer) obj2).intValue();
        h_2.a(factory, modifier, state, textStyle,
                enabled, colors, interaction, shape,
                checked, padding, content, composer,
                Ge.IntUtils.s(changed | 1), Ge.IntUtils.s(changedDefault));
        return xd.F_2.a;
    }
}
