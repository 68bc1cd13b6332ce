/*
 * Recomposition callback for three composables: EvteNoScreen, a LoadingOverlayPreview's Content
 * and ContainerLayouts.Container. Each branch casts the two stored objects to the types its index
 * needs. It forwards the stored flags with bit 0 set, after passing them through
 * updateChangedFlags. The general constructor takes an explicit index, while the three-argument
 * one fixes index 2 for the Container case.
 */
package app.evteno;

import app.ui.loading.LoadingOverlayPreview;

import base.Unit;

import composable.ComposableContent;

import functions.Function2;

import layouts.ContainerLayouts;

import previewdata.PreviewData;

import recompose.IntUtils;

import runtime.ComposerHandle;

import ui.ModifierChain;

public final class RecomposeLambda implements Function2 {
    public final int index;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * The parameter order (first, flags, index, second) differs from the field order, so callers
     * must follow this signature.
     */
    public RecomposeLambda(Object first, int flags, int index, Object second) {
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
                EvteNoComposablesKt.EvteNoScreen((EvteNoState) this.first, (ModifierChain) this.second, composerHandle, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updatedFlags = IntUtils.updateChangedFlags(this.flags | 1);
                PreviewData.Entry entry = (PreviewData.Entry) this.second;
                ((LoadingOverlayPreview) this.first).Content(entry, composerHandle, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = IntUtils.updateChangedFlags(this.flags | 1);
                // In this branch first holds the content and second the modifier, the reverse of
                // their order in Container's parameter list.
                ComposableContent content = (ComposableContent) this.first;
                ContainerLayouts.Container((ModifierChain) this.second, content, composerHandle, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This sets first to the content and second to the modifier, which matches the casts in the
     * default branch. Any index above 1 behaves like this one.
     */
    public RecomposeLambda(ModifierChain modifier, ComposableContent content, int flags) {
        this.index = 2;
        this.second = modifier;
        this.first = content;
        this.flags = flags;
    }
}
