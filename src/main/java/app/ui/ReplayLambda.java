/*
 * Forwards ten captured input-field values and the composer to
 * InputFieldKt.renderInputFieldContent, plus one int word built from the stored flags. There is no
 * separate mask argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReplayLambda implements Function2 {
    public final w0.i_2 modifier;
    public final boolean checked;
    public final Function1 onValueChange;
    public final String title;
    public final String label;
    public final String hint;
    public final boolean enabled;
    public final Function2 content;
    public final long textColor;
    public final long containerColor;
    public final int flags;

    /**
     * Parameters come in call order: title, onValueChange, modifier, label, hint, enabled,
     * content, checked, the two colors, and then flags. This differs from the field declaration
     * order.
     */
    public ReplayLambda(String title, Function1 onValueChange, w0.i_2 modifier, String label, String hint, boolean enabled, Function2 content, boolean checked, long textColor, long containerColor, int flags) {
        this.title = title;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.label = label;
        this.hint = hint;
        this.enabled = enabled;
        this.content = content;
        this.checked = checked;
        this.textColor = textColor;
        this.containerColor = containerColor;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        k0.k_2 composer = (k0.k_2) a;
        ((Integer) b).intValue();
        // Only the stored flags count; the caller's Integer is unboxed and dropped. Bit 0 is set
        // before Ge.x_2.s, so 10 becomes 11.
        int changedFlags = Ge.x_2.s((flags | 1));

        String title = this.title;
        Function1 onValueChange = this.onValueChange;
        w0.i_2 modifier = this.modifier;
        String label = this.label;
        String hint = this.hint;
        boolean enabled = this.enabled;
        Function2 content = this.content;
        boolean checked = this.checked;
        long textColor = this.textColor;
        long containerColor = this.containerColor;
        // Arguments follow the constructor order rather than the field order, so checked comes
        // after content.
        InputFieldKt.renderInputFieldContent(title, onValueChange, modifier, label, hint, enabled, content, checked, textColor, containerColor,
                composer, changedFlags);
        return Unit.INSTANCE;
    }
}
