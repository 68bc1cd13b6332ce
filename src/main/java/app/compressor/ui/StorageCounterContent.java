/*
 * Composes a button whose click runs a SetterCallback tied to the stored handler and float
 * counter, with PreviewLambdas.labelContent as the button's label.
 */
package app.compressor.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import app.callbacks.SetterCallback;
import app.events.EventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StorageCounterContent implements Function2 {
    public final EventHandler callback;
    public final MutableFloatState counter;

    public StorageCounterContent(EventHandler callback, MutableFloatState counter) {
        this.callback = callback;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Runs the body unless the changed flags and the composer both allow skipping, in which
        // case the whole group is skipped and the earlier output stays.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            EventHandler callback = this.callback;
            boolean changed = composer.changed(callback);
            Object remembered = composer.rememberedValue();
            // The click callback is cached in the composition and rebuilt only on first
            // composition or when the handler changes; a new counter instance alone does not
            // rebuild it.
            if (changed || remembered == Composer.Companion.Empty) {
                remembered = new SetterCallback(2, callback, counter);
                composer.updateRememberedValue(remembered);
            }
            ButtonKt.Button((Function0) remembered, null, false, null, null, null, null, null, null,
                    PreviewLambdas.labelContent, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
