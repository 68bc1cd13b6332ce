/*
 * Stores every argument of one ContentLayout.layoutContent call and replays that call each time it
 * is invoked with a Composer, so the call can run again with the same inputs. Only the changed
 * bits are adjusted before the call, and the Integer argument is read and ignored.
 */
package ui.layout.internal;

import util.IntUtils;
import runtime.Composer;
import functions.Function2;
import lambda.ComposableLambda;
import ui.Alignment;
import ui.Modifier;
import base.Unit;

public final class ContentBinder implements Function2 {
    public final /* synthetic */ Arrangement.VerticalArrangement alignment;
    public final /* synthetic */ int changedBits;
    public final /* synthetic */ int changedBitsAlt;
    public final /* synthetic */ ComposableLambda content;
    public final /* synthetic */ Alignment.Vertical horizontalArrangement;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ Arrangement.HorizontalArrangement padding;
    public final /* synthetic */ int spacing;
    public final /* synthetic */ int verticalArrangement;

    public /* synthetic */ ContentBinder(Modifier modifier, Arrangement.HorizontalArrangement horizontalArrangement, Arrangement.VerticalArrangement verticalArrangement, Alignment.Vertical vertical, int i, int i2, ComposableLambda composableLambda, int i3, int i4) {
        this.modifier = modifier;
        // The fields hold the arguments in this way: padding gets the HorizontalArrangement,
        // alignment the VerticalArrangement, horizontalArrangement the Alignment.Vertical, and
        // verticalArrangement the first int.
        this.padding = horizontalArrangement;
        this.alignment = verticalArrangement;
        this.horizontalArrangement = vertical;
        this.verticalArrangement = i;
        this.spacing = i2;
        this.content = composableLambda;
        this.changedBits = i3;
        this.changedBitsAlt = i4;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        num.intValue();
        // Bit 0 is ORed in before updateChangedFlags, so it is set whatever was stored; a stored 4
        // (0b100) goes in as 5 (0b101). changedBitsAlt is passed through as stored.
        int updateChangedFlags = IntUtils.updateChangedFlags(this.changedBits | 1);
        ComposableLambda composableLambda = this.content;
        int i = this.changedBitsAlt;
        ContentLayout.layoutContent(this.modifier, this.padding, this.alignment, this.horizontalArrangement, this.verticalArrangement, this.spacing, composableLambda, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
