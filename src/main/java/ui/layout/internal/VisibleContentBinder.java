/*
 * Stores a Modifier, an Alignment, a visible flag, a content lambda and changed bits. When invoked
 * with a Composer, it replays VisibleContentLayout.layout with them and returns Unit.
 */
package ui.layout.internal;

import util.IntUtils;
import runtime.Composer;
import functions.Function2;
import lambda.ComposableLambda;
import ui.Alignment;
import ui.Modifier;
import base.Unit;

public final class VisibleContentBinder implements Function2 {
    public final /* synthetic */ Alignment alignment;
    public final /* synthetic */ int changedBits;
    public final /* synthetic */ ComposableLambda content;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ boolean visible;

    public /* synthetic */ VisibleContentBinder(Modifier modifier, Alignment alignment, boolean z, ComposableLambda composableLambda, int i) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.visible = z;
        this.content = composableLambda;
        this.changedBits = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        num.intValue();
        // The Integer argument is unboxed but not used. The stored bits get bit 0 ORed in before
        // updateChangedFlags, so 6 (0b110) goes in as 7 (0b111), and the visible flag is passed
        // exactly as stored.
        int updateChangedFlags = IntUtils.updateChangedFlags(this.changedBits | 1);
        ComposableLambda composableLambda = this.content;
        VisibleContentLayout.layout(this.modifier, this.alignment, this.visible, composableLambda, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
