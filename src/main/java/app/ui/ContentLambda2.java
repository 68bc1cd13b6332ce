/*
 * Captures twelve input-field values and, on invoke, forwards ten of them with the composer to
 * InputFieldKt.renderInputField. It then adds two int words: the stored flags with the low bit set
 * and passed through Ge.x_2.s, and mask unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    public final boolean checked;
    public final Function1 onValueChange;
    public final w0.i_2 modifier;
    public final String title;
    public final String label;
    public final String hint;
    public final boolean enabled;
    public final Function2 content;
    public final long textColor;
    public final long containerColor;
    public final int flags;
    public final int mask;

    /**
     * The constructor's parameter order differs from the field order, with title first and checked
     * eighth. Callers must follow this signature, not the declarations above.
     */
    public ContentLambda2(String title, Function1 onValueChange, w0.i_2 modifier, String label, String hint, boolean enabled, Function2 content, boolean checked, long textColor, long containerColor, int flags, int mask) {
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
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        k0.k_2 composer = (k0.k_2) a;
        ((Integer) b).intValue();
        // The second argument is unboxed only to require a non-null Integer, and its value is
        // dropped. Setting bit 0 first means stored flags of 6 reach Ge.x_2.s as 7.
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
        // mask is passed untouched as the last argument, after the derived flag word.
        int flagsObj = mask;
        InputFieldKt.renderInputField(title, onValueChange, modifier, label, hint, enabled, content, checked, textColor, containerColor,
                composer, changedFlags, flagsObj);
        return Unit.INSTANCE;
    }
}
