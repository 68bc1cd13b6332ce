/*
 * Replays a BoxLayoutHelper.layoutBox call for the stored Modifier when invoked with a Composer,
 * and returns Unit.
 */
package ui.layout.internal;

import util.IntUtils;
import runtime.Composer;
import functions.Function2;
import ui.Modifier;
import base.Unit;

public final class ContentUpdater implements Function2 {
    public final /* synthetic */ int changedBits;
    public final /* synthetic */ Modifier modifier;

    public /* synthetic */ ContentUpdater(Modifier modifier, int i) {
        this.modifier = modifier;
        this.changedBits = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is ignored. Bit 0 is ORed into the stored bits before
        // updateChangedFlags, so a stored 0 goes in as 1.
        int updateChangedFlags = IntUtils.updateChangedFlags(this.changedBits | 1);
        BoxLayoutHelper.layoutBox(this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
