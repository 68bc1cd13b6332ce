/*
 * Composes a full-size clickable page image for a StrategyItem. Two values are cached in the
 * composition: a ViewSupplier of kind 6 over the owner, passed as pageImage's first argument, and
 * a ComponentSupplier of kind 5 over the handler, used as the click action. Each one is rebuilt
 * only when its own captured input changes.
 */
package app.compressor.ui;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.ContentScale;
import app.events.EventHandler;
import app.modifiers.ModifierExtensionsKt;
import app.ui.ImageLoaderKt;
import app.ui2.ComponentSupplier;
import app.ui2.ViewSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StorageFooterContent implements Function2 {
    public final StrategyItem owner;
    public final EventHandler callback;

    public StorageFooterContent(StrategyItem owner1, EventHandler callback) {
        owner = owner1;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            StrategyItem owner1 = owner;
            boolean changedOwner = composer.changed(owner1);
            // The two rememberedValue reads occupy consecutive slots, so their order must stay the
            // same on every composition or each would receive the other's cached value.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.Empty;
            if (changedOwner || remembered == empty) {
                remembered = new ViewSupplier(owner1, 6);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            // The click modifier wraps the fill-max-size element, so the whole image area responds
            // to taps.
            FillElement fillElement = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize;
            EventHandler callback1 = this.callback;
            boolean changedCallback = composer.changed(callback1);
            Object rememberedClick = composer.rememberedValue();
            if (changedCallback || rememberedClick == empty) {
                rememberedClick = new ComponentSupplier(callback1, 5);
                composer.updateRememberedValue(rememberedClick);
            }
            // FillBounds stretches the image to the modifier's bounds, ignoring its aspect ratio.
            ImageLoaderKt.pageImage(onClick, ModifierExtensionsKt.clickable(fillElement, (Function0) rememberedClick),
                    null, ContentScale.Companion.FillBounds, composer, 196656, 24);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
