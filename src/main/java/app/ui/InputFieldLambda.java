/*
 * Renders an editable text field through Q.m_2.a. Once composer.q allows emission, it builds a
 * text style sized by textSize, colors from composer.l(g0.n0_2.a_5), a modifier labelled "input"
 * and a DecorationBoxLambda content slot. These are passed together with the captured text, change
 * callback, enabled flag and read-only flag.
 */
package app.ui;

import g0.L3_2;
import g0.M3_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputFieldLambda implements Function2 {
    public final String text;
    public final boolean enabled;
    public final boolean readOnly;
    public final String placeholder;
    public final String supportingText;
    public final long textSize;
    public final Function1 onTextChange;
    public final Function2 leadingIcon;

    /**
     * Parameter order differs from field order: textSize comes first and supportingText comes
     * last.
     */
    public InputFieldLambda(long textSize, String text, Function1 onTextChange, boolean enabled, boolean readOnly, String placeholder, Function2 leadingIcon, String supportingText) {
        this.textSize = textSize;
        this.text = text;
        this.onTextChange = onTextChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.supportingText = supportingText;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        k0.k_2 composer = (k0.k_2) a;
        int flags = (Integer) b;
        int requiredSkip = flags & 3;
        // composer.q gets bit 0 of flags and whether the low two bits differ from 2. On false,
        // only composer.I runs and none of the field parts are built.
        if (!composer.q(flags & 1, requiredSkip != 2)) {
            composer.I();
            return Unit.INSTANCE;
        }

        long textSize = this.textSize;
        long fontSize = 0L;
        // textSize fills the second argument of i1.O_2.a and 0L the third. The base value is the
        // .i field of the L3_2 read from composer.l(M3_2.a_5).
        i1.O_2 baseTextStyle = i1.O_2.a(((L3_2) composer.l(M3_2.a_5)).i, textSize, fontSize, null, null, 0L, 0L, null, null, 16777214);

        E0.K0_2 colors = new E0.K0_2(((g0.m0_2) composer.l(g0.n0_2.a_5)).a);

        w0.i_2 inputModifier = androidx.compose.ui.platform.d_2.a(w0.i_2.a_2.b, "input");

        Q.m0_2 textStyle = new Q.m0_2(3, 123);

        boolean someFlag = false;

        String text = this.text;
        Function1 onTextChange = this.onTextChange;
        boolean enabled = this.enabled;
        boolean readOnly = this.readOnly;

        String placeholder = this.placeholder;
        Function2 leadingIcon = this.leadingIcon;
        String supportingText = this.supportingText;
        // The DecorationBoxLambda captures placeholder, leadingIcon, supportingText and the
        // current text. s0.e_2.b wraps it with a fixed key and the composer, and the result
        // becomes the content argument of Q.m_2.a.
        s0.d_2 innerContent = s0.e_2.b(407810619, new DecorationBoxLambda(placeholder, leadingIcon, supportingText, text), composer);

        Q.m_2.a(text, onTextChange, inputModifier, enabled, someFlag, baseTextStyle, textStyle, null, readOnly, 0, 0, null, null,
                null, colors, innerContent, composer, 1573248, 196608);
        return Unit.INSTANCE;
    }
}
