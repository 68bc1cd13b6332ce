/*
 * Composes a button whose click runs a StorageSizeCalculator built from the dialog's inputs, with
 * FileSizeComposables.labelContent as the label. The calculator is cached in the composition and
 * recreated only when one of its keyed captures changes, so Button receives the same click
 * instance across recompositions.
 */
package app.compressor.ui;

import android.content.Context;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.events.EventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StorageDialogBody implements Function2 {
    public final CustomFileSizeOverlay owner;
    public final EventHandler callback;
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarHost;
    public final Context context;
    /**
     * Handed to StorageSizeCalculator as its size text and unit state, in that order.
     */
    public final MutableState first;
    public final MutableState second;

    public StorageDialogBody(Context context, EventHandler callback, SnackbarHostState snackbarHost,
            MutableState first, MutableState second, CustomFileSizeOverlay owner1, CoroutineScope scope1) {
        this.owner = owner1;
        this.callback = callback;
        scope = scope1;
        this.snackbarHost = snackbarHost;
        this.context = context;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            CustomFileSizeOverlay owner = this.owner;
            boolean changedOwner = composer.changed(owner);
            EventHandler callback = this.callback;
            // Checks are joined with the non-short-circuit | so every changed call runs on each
            // pass, which keeps the stored keys aligned; owner, callback and snackbar host are
            // compared with changed, scope and context by identity with changedInstance.
            boolean changedCallback = changedOwner | composer.changed(callback);
            CoroutineScope scope = this.scope;
            boolean changedScope = changedCallback | composer.changedInstance(scope);
            SnackbarHostState snackbarHost = this.snackbarHost;
            boolean changedSnackbarHost = changedScope | composer.changed(snackbarHost);
            Context context = this.context;
            boolean changedContext = changedSnackbarHost | composer.changedInstance(context);
            Object remembered = composer.rememberedValue();
            // first and second are not among the keys, so a new state instance for either one
            // keeps the old calculator.
            if (changedContext || remembered == Composer.Companion.Empty) {
                remembered = new StorageSizeCalculator(context, callback, snackbarHost, first, second, owner, scope);
                composer.updateRememberedValue(remembered);
            }
            ButtonKt.Button((Function0) remembered, null, false, null, null, null, null, null, null,
                    FileSizeComposables.labelContent, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
