/*
 * Renders either a label button or an image card, chosen by kind, with a shared modifier, selected
 * flag, click callback and flag word.
 */
package app.ui;

import app.ui.imgcompress.ImageCardKt;
import app.convert.Image2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final int flags;
    public final boolean selected;
    public final Function0 onClick;
    public final w0.i_2 modifier;

    /**
     * flags and kind are the last two parameters, in that order. target must match kind: a String
     * for 0 and an Image2 for anything else.
     */
    public PanelLambda(Object target, w0.i_2 modifier, boolean selected, Function0 onClick, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.modifier = modifier;
        this.selected = selected;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                k0.k_2 composer = (k0.k_2) a;
                ((Integer) b).intValue();
                // Both branches ignore the caller's Integer and use the stored flags with bit 0
                // forced on, so 0 becomes 1 before Ge.x_2.s.
                int changedFlags = Ge.x_2.s(flags | 1);
                CommonButtonsKt.LabelButton((String) target, modifier, selected, onClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                k0.k_2 composer = (k0.k_2) a;
                ((Integer) b).intValue();
                int changedFlags = Ge.x_2.s(flags | 1);
                // Any kind other than 0 lands here, and a target that is not an Image2 throws
                // ClassCastException at the cast.
                ImageCardKt.ImageCard((Image2) target, modifier, selected, onClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
