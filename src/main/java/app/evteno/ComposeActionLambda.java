/*
 * Recomposition callback that re-invokes one of two composables with its captured arguments,
 * chosen by index. The composer's changed argument is ignored. Both branches OR bit 0 into the
 * stored flags, pass the result through updateChangedFlags, and forward that value.
 */
package app.evteno;

import app.ui.loading.LoadingProgressOverlay;

import base.Unit;

import functions.CallbackFunction;
import functions.Function2;

import previewdata.PreviewData;

import recompose.IntUtils;

import runtime.ComposerHandle;

import ui.ModifierChain;

public final class ComposeActionLambda implements Function2 {
    public final int index;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * The parameter order (first, flags, index, second) differs from the field order, so call
     * sites must follow this signature.
     */
    public ComposeActionLambda(Object first, int flags, int index, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.index;
        ComposerHandle composerHandle = (ComposerHandle) composer;
        switch (i) {
            case 0: {
                int updatedFlags = IntUtils.updateChangedFlags(this.flags | 1);
                EvteNoComposablesKt.ActionButton((ModifierChain) this.first, (CallbackFunction) this.second, composerHandle, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = IntUtils.updateChangedFlags(this.flags | 1);
                // Any index other than 0 takes this branch, so second must then hold a
                // PreviewData.Entry and first a LoadingProgressOverlay.
                PreviewData.Entry entry = (PreviewData.Entry) this.second;
                ((LoadingProgressOverlay) this.first).Content(entry, composerHandle, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
