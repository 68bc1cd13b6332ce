/*
 * Replays one A_2.a call. The eleven values captured at construction are passed in the same order,
 * followed by the composer given to invoke and two flag words, and the function returns xd.F_2.a.
 * The second invoke argument is only unboxed.
 */
package compose;

import A.H0_2;

import C.e0_2;

import G.l0_2;

import J.A_2;
import J.M_2;
import J.S_2;

// Re-invokes A_2.a with the captured arguments and updated change flags.
public final class LazyGridStateFunction implements Md.p_2 {
    public final w0.i_2 factory;
    public final S_2 layout;
    public final M_2 scope;
    public final l0_2 textStyle;
    public final boolean enabled;
    public final e0_2 shape;
    public final boolean checked;
    public final H0_2 padding;
    public final G.b_2.m_2 colors;
    public final G.b_2.e_2 interaction;
    public final Md.l_2 content;
    /**
     * changed is sent as IntUtils.s(changed | 1), so its low bit is always set, while
     * changedDefault goes through IntUtils.s as it is. For example, 6 becomes IntUtils.s(7).
     */
    public final int changed;
    public final int changedDefault;

    public LazyGridStateFunction(w0.i_2 factory,
                                 S_2 layout, M_2 scope, l0_2 textStyle, boolean enabled,
                                 e0_2 shape, boolean checked, H0_2 padding,
                                 G.b_2.m_2 colors, G.b_2.e_2 interaction,
                                 Md.l_2 content, int changed, int changedDefault) {
        this.factory = factory;
        this.layout = layout;
        this.scope = scope;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.shape = shape;
        this.checked = checked;
        this.padding = padding;
        this.colors = colors;
        this.interaction = interaction;
        this.content = content;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.k_2 composer = (k0.k_2) obj;
        ((Integer) obj2).intValue();
        // The argument order here differs from LazyGridContentFunction: the first value is a
        // w0.i_2, and shape comes before colors and interaction. The constructor order must
        // therefore stay in step with A_2.a's parameter list.
        A_2.a(factory, layout,
                scope, textStyle, enabled, shape,
                checked, padding, colors,
                interaction, content, composer,
                Ge.IntUtils.s(changed | 1), Ge.IntUtils.s(changedDefault));
        return xd.F_2.a;
    }
}
