/*
 * Forwards a modifier, label, enabled flag, click callback, content block and trailing content to
 * LabeledButtonKt.renderLabeledButton. The composer and one int word derived from the stored flags
 * follow them.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StyledLambda implements Function2 {
    public final w0.i_2 modifier;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final s0.d_2 content;
    public final Function2 trailingContent;
    public final int flags;

    public StyledLambda(w0.i_2 modifier, String label, boolean enabled, Function0 onClick, s0.d_2 content, Function2 trailingContent, int flags) {
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.trailingContent = trailingContent;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        k0.k_2 composer = (k0.k_2) a;
        ((Integer) b).intValue();
        // The caller's Integer is unboxed only for its type. The stored flags with bit 0 set go
        // through Ge.x_2.s, so 12 becomes 13.
        int changedFlags = Ge.x_2.s((flags | 1));

        String label = this.label;
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        s0.d_2 content = this.content;
        Function2 trailingContent = this.trailingContent;
        // modifier is read straight from its field, while the other captured values pass through
        // locals in constructor order.
        LabeledButtonKt.renderLabeledButton(modifier, label, enabled, onClick, content, trailingContent, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
