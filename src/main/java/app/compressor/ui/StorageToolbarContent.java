/*
 * Composes a button whose click runs a DispatchCallable of kind 3 over the handler and two states,
 * labelled with ResizeComposables.labelContent. The callable is cached in the composition and
 * rebuilt when any of first, second or callback changes.
 */
package app.compressor.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.draggable.DispatchCallable;
import app.events.EventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StorageToolbarContent implements Function2 {
    public final MutableState first;
    public final MutableState second;
    public final EventHandler callback;

    public StorageToolbarContent(MutableState first, MutableState second, EventHandler callback) {
        this.first = first;
        this.second = second;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MutableState first = this.first;
            boolean changedFirst = composer.changed(first);
            MutableState second = this.second;
            // Checks are joined with | so all three changed calls run on every pass and keep the
            // stored keys aligned; || would skip the later calls once an earlier key changed.
            boolean changedSecond = changedFirst | composer.changed(second);
            EventHandler callback = this.callback;
            boolean changedCallback = changedSecond | composer.changed(callback);
            Object remembered = composer.rememberedValue();
            if (changedCallback || remembered == Composer.Companion.Empty) {
                remembered = new DispatchCallable(callback, first, second, 3);
                composer.updateRememberedValue(remembered);
            }
            ButtonKt.Button((Function0) remembered, null, false, null, null, null, null, null, null,
                    ResizeComposables.labelContent, composer, 805306368, 510);
        } else {
            // When the body is skipped, the earlier button output is reused unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
