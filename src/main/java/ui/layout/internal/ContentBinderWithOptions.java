/*
 * Holds the arguments of one ContentLayout.layoutStyledContent call and replays that call each
 * time it is invoked with a Composer. It works like the layoutContent binder, except that it also
 * stores a ContentStyle and passes it between spacing and the content lambda.
 */
package ui.layout.internal;

import util.IntUtils;
import runtime.Composer;
import functions.Function2;
import lambda.ComposableLambda;
import ui.Alignment;
import ui.Modifier;
import base.Unit;

public final class ContentBinderWithOptions implements Function2 {
    public final /* synthetic */ Arrangement.VerticalArrangement arrangement;
    public final /* synthetic */ int changedBits;
    public final /* synthetic */ int changedBitsAlt;
    public final /* synthetic */ ComposableLambda content;
    public final /* synthetic */ Alignment.Vertical horizontalArrangement;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ Arrangement.HorizontalArrangement padding;
    public final /* synthetic */ int spacing;
    public final /* synthetic */ ContentStyle style;
    public final /* synthetic */ int verticalArrangement;

    public /* synthetic */ ContentBinderWithOptions(Modifier modifier, Arrangement.HorizontalArrangement horizontalArrangement, Arrangement.VerticalArrangement verticalArrangement, Alignment.Vertical vertical, int i, int i2, ContentStyle contentStyle, ComposableLambda composableLambda, int i3, int i4) {
        this.modifier = modifier;
        // The fields hold the arguments in this way: padding gets the HorizontalArrangement,
        // arrangement the VerticalArrangement, horizontalArrangement the Alignment.Vertical,
        // verticalArrangement the first int and spacing the second.
        this.padding = horizontalArrangement;
        this.arrangement = verticalArrangement;
        this.horizontalArrangement = vertical;
        this.verticalArrangement = i;
        this.spacing = i2;
        this.style = contentStyle;
        this.content = composableLambda;
        this.changedBits = i3;
        this.changedBitsAlt = i4;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        num.intValue();
        // The Integer argument is unboxed and discarded. Bit 0 is forced on in the stored changed
        // bits before updateChangedFlags, so 2 becomes 3, while changedBitsAlt is passed as
        // stored.
        int updateChangedFlags = IntUtils.updateChangedFlags(this.changedBits | 1);
        ComposableLambda composableLambda = this.content;
        int i = this.changedBitsAlt;
        ContentLayout.layoutStyledContent(this.modifier, this.padding, this.arrangement, this.horizontalArrangement, this.verticalArrangement, this.spacing, this.style, composableLambda, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
