/*
 * Defers a LabelText.renderLabel call with a text, two longs and an i1.O_2 style, using the
 * composer from the first invoke argument. flags goes through Ge.x_2.s with its low bit set, so 6
 * arrives as 7. mask goes last, as given.
 */
package app.ui;

public final class TextStyleLambda2 implements Md.p_2 {
    public final long endTime;
    public final int flags;
    public final int mask;
    public final long startTime;
    public final i1.O_2 style;
    public final String text;

    public TextStyleLambda2(String str, long start, long end, i1.O_2 textStyle, int i, int i2) {
        this.text = str;
        this.startTime = start;
        this.endTime = end;
        this.style = textStyle;
        this.flags = i;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.k_2 composer = (k0.k_2) obj;
        ((Integer) obj2).intValue();
        int s = Ge.x_2.s(this.flags | 1);
        LabelText.renderLabel(this.text, this.startTime, this.endTime, this.style, composer, s, this.mask);
        return xd.F_2.a;
    }
}
