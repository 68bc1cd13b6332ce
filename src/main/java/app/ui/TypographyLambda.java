/*
 * Forwards fourteen captured text values to EllipsisTextKt.ellipsisText together with the
 * composer. The two remaining int fields, maxLines and overflow, are turned into the two trailing
 * int words rather than passed as text settings.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TypographyLambda implements Function2 {
    public final String text;
    public final w0.i_2 modifier;
    public final long color;
    public final long containerColor;
    public final m1.u_2 textStyle;
    public final m1.z_2 fontWeight;
    public final m1.n_2 fontFamily;
    public final long letterSpacing;
    public final u1.i_2 textAlign;
    public final u1.h_2 textDirection;
    public final long backgroundColor;
    public final boolean softWrap;
    public final Function1 onTextLayout;
    public final i1.O_2 style;
    /**
     * maxLines is not passed as a line count. Invoke ORs 1 into it and runs it through Ge.x_2.s to
     * get the first trailing word, so 4 becomes 5.
     */
    public final int maxLines;
    /**
     * overflow goes through Ge.x_2.s as is, without setting bit 0, to form the last argument.
     */
    public final int overflow;

    public TypographyLambda(String text, w0.i_2 modifier, long color, long containerColor, m1.u_2 textStyle, m1.z_2 fontWeight, m1.n_2 fontFamily, long letterSpacing, u1.i_2 textAlign, u1.h_2 textDirection, long backgroundColor, boolean softWrap, Function1 onTextLayout, i1.O_2 style, int maxLines, int overflow) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.containerColor = containerColor;
        this.textStyle = textStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.backgroundColor = backgroundColor;
        this.softWrap = softWrap;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.maxLines = maxLines;
        this.overflow = overflow;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        k0.k_2 composer = (k0.k_2) a;
        ((Integer) b).intValue();
        // The caller's Integer is unboxed only to require its type; neither trailing word depends
        // on it.
        int changedFlags = Ge.x_2.s((maxLines | 1));
        int flagsObj = Ge.x_2.s(overflow);

        String text = this.text;
        Function1 onTextLayout = this.onTextLayout;
        i1.O_2 style = this.style;
        // Most fields are read directly, while text, onTextLayout and style go through locals. The
        // argument order matches the constructor's.
        EllipsisTextKt.ellipsisText(text, modifier, color, containerColor, textStyle, fontWeight, fontFamily, letterSpacing, textAlign,
                textDirection, backgroundColor, softWrap, onTextLayout, style, composer, changedFlags, flagsObj);
        return Unit.INSTANCE;
    }
}
