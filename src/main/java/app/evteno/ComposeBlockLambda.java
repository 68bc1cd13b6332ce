/*
 * Composable content block that draws a BackButton bound to the stored callback, or skips its
 * group when shouldRun says no. Both index branches run identical code, so the index does not
 * change the behaviour.
 */
package app.evteno;

import app.ui.ButtonsKt;

import base.Unit;

import functions.CallbackFunction;
import functions.Function2;

import runtime.ComposerHandle;

public final class ComposeBlockLambda implements Function2 {
    public final int index;
    public final CallbackFunction content;

    public ComposeBlockLambda(int i, CallbackFunction callbackFunction) {
        this.index = i;
        this.content = callbackFunction;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.index;
        ComposerHandle composerHandle = (ComposerHandle) composer;
        int intValue = (Integer) changed;
        switch (i) {
            case 0:
                // The first argument is bit 0 of changed, and the second is true unless the low
                // two bits are exactly 2. For example, changed 0 passes (0, true), 2 passes (0,
                // false) and 3 passes (1, false).
                if (composerHandle.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    // The button always receives 0 as its own changed flags, whatever this block
                    // was given.
                    ButtonsKt.BackButton(this.content, composerHandle, 0);
                } else {
                    composerHandle.skipGroup();
                }
                return Unit.INSTANCE;
            default:
                if (composerHandle.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    ButtonsKt.BackButton(this.content, composerHandle, 0);
                } else {
                    composerHandle.skipGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
