/*
 * Checks a custom size typed by the user and either saves it or reports a minimum. The text is
 * parsed as a float and scaled by the selected unit. A result at or above the threshold sends a
 * Save action holding a FileSize.Custom to the handler; otherwise a FileSizeLabelCoroutine is
 * launched in the scope.
 */
package app.compressor.ui;

import android.content.Context;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.convert.FileSize;
import app.convert.SizeUnit;
import app.events.EventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class StorageSizeCalculator implements Function0 {
    public final CustomFileSizeOverlay owner;
    public final EventHandler callback;
    public final CoroutineScope scope;
    public final MutableState sizeText;
    public final MutableState unitState;
    public final SnackbarHostState snackbarHost;
    public final Context context;

    public StorageSizeCalculator(Context context, EventHandler callback, SnackbarHostState snackbarHost,
            MutableState sizeText, MutableState unitState, CustomFileSizeOverlay owner,
            CoroutineScope scope) {
        this.owner = owner;
        this.callback = callback;
        this.scope = scope;
        this.sizeText = sizeText;
        this.unitState = unitState;
        this.snackbarHost = snackbarHost;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Float parsed = StringsKt.toFloatOrNull((String) sizeText.getValue());
        // Text that does not parse as a float does nothing.
        if (parsed != null) {
            // The entered size is accepted only if it reaches 2% of the total size; otherwise the minimum is reported.
            float threshold = owner.totalSize * 0.02F;
            State unitState = this.unitState;
            float kilobytes;
            float factor;
            // Kilobyte input is multiplied by 1000 once and any other unit by 1000 twice before
            // the comparison.
            if ((SizeUnit) unitState.getValue() == SizeUnit.Kilobyte) {
                kilobytes = parsed;
                factor = 1000L;
            } else {
                float megabytes = parsed;
                factor = 1000L;
                kilobytes = megabytes * factor;
            }
            // With totalSize 5,000,000 the threshold is 100,000: 50 as Kilobyte gives 50,000 and
            // fails, while 0.2 in another unit gives 200,000 and passes.
            if (kilobytes * factor >= threshold) {
                FileSizeOverlayAction.Save action = new FileSizeOverlayAction.Save(
                        new FileSize.Custom(parsed, (SizeUnit) unitState.getValue()));
                callback.onEvent(action);
            } else {
                // A threshold of 100,000 gives round(100) + 1 = 101; the coroutine is launched
                // without blocking this click.
                long minKilobytes = MathKt.roundToLong(threshold / 1000L) + 1L;
                FileSizeLabelCoroutine label = new FileSizeLabelCoroutine(snackbarHost, context, minKilobytes, null);
                BuildersKt.launch$default(scope, null, null, label, 3);
            }
        }
        return Unit.INSTANCE;
    }
}
