/*
 * Recomposition callback that replays either a RevisionItem composable (index 0) or a lifecycle
 * effect (any other index) from three captured values. The callback slot is stored as FunctionType
 * and cast to CallbackFunction or Function1 depending on the branch, so the stored object must
 * implement the interface its index needs. Flags are stored unchanged and get bit 0 set and
 * updated on each invoke.
 */
package app.evteno;

import androidx.lifecycle.LifecycleOwner;

import app.convert.RevisionEntity;

import base.FunctionType;
import base.Unit;

import functions.CallbackFunction;
import functions.Function1;
import functions.Function2;

import lifecyclecompose.LifecycleEffects;

import recompose.IntUtils;

import runtime.ComposerHandle;

import ui.ModifierChain;

public final class RecomposeWithStateLambda implements Function2 {
    public final int index;
    public final Object first;
    public final Object second;
    public final FunctionType callback;
    public final int flags;

    /**
     * The constructor takes (first, second, callback, flags, index), with index last, unlike the
     * sibling lambdas.
     */
    public RecomposeWithStateLambda(Object first, Object second, FunctionType callback, int flags, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.index;
        ComposerHandle composerHandle = (ComposerHandle) composer;
        switch (i) {
            case 0: {
                int updatedFlags = IntUtils.updateChangedFlags(this.flags | 1);
                EvteNoComposablesKt.RevisionItem((ModifierChain) this.first, (RevisionEntity) this.second, (CallbackFunction) this.callback, composerHandle, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = IntUtils.updateChangedFlags(this.flags | 1);
                // In this branch first must be the Unit key and second the LifecycleOwner whose
                // lifecycle the effect follows.
                LifecycleEffects.lifecycleEffect((Unit) this.first, (LifecycleOwner) this.second, (Function1) this.callback, composerHandle, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
