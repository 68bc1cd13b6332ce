/*
 * Holds a modifier, an item set, two long offsets and a flag word, and on invoke hands them
 * unchanged to ModeSelectorKt.ModeView together with the composer taken from the first argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BadgeLambda implements Function2 {
    public final w0.i_2 modifier;
    public final nb.e_2 items;
    public final long startOffset;
    public final long endOffset;
    /**
     * Stored flag word; invoke sets its lowest bit before passing it through Ge.x_2.s, so 4
     * becomes 5.
     */
    public final int flags;

    public BadgeLambda(w0.i_2 modifier, nb.e_2 items, long startOffset, long endOffset, int flags) {
        this.modifier = modifier;
        this.items = items;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        k0.k_2 composer = (k0.k_2) a;
        ((Integer) b).intValue();
        // The second argument must be a non-null Integer or the unboxing throws, but its value is
        // dropped, so the call depends only on the stored flags.
        int changedFlags = Ge.x_2.s((flags | 1));

        w0.i_2 modifier = this.modifier;
        nb.e_2 items = this.items;
        long startOffset = this.startOffset;
        long endOffset = this.endOffset;
        ModeSelectorKt.ModeView(modifier, items, startOffset, endOffset, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
