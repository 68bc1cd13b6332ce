/*
 * Composes a DropdownTextField whose two composable slots are filled from the same captured
 * values: a StorageDialogBody holding the size button, and a ScreenContentLambda of kind 1 over
 * first and second. Both lambdas are remembered under fixed keys, so each recomposition updates
 * their captured values instead of creating new lambdas. The fields are only carried through to
 * those two lambdas.
 */
package app.compressor.ui;

import android.content.Context;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.events.EventHandler;
import ui.modifier.ScreenContentLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StorageDialogContent implements Function2 {
    public final CustomFileSizeOverlay owner;
    public final EventHandler callback;
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarHost;
    public final Context context;
    public final MutableState first;
    public final MutableState second;

    public StorageDialogContent(Context context, EventHandler callback, SnackbarHostState snackbarHost,
            MutableState first, MutableState second, CustomFileSizeOverlay owner,
            CoroutineScope scope) {
        this.owner = owner;
        this.callback = callback;
        this.scope = scope;
        this.snackbarHost = snackbarHost;
        this.context = context;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Runs only when the changed flags call for it; otherwise the group is skipped and the
        // previous output stays.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            EventHandler callback = this.callback;
            CustomFileSizeOverlay owner = this.owner;
            CoroutineScope scope = this.scope;
            SnackbarHostState snackbarHost = this.snackbarHost;
            Context context = this.context;
            MutableState first = this.first;
            MutableState second = this.second;
            // first and second reach both lambdas, so the button's calculator and the other slot
            // read the same text and unit states; every other DropdownTextField parameter is
            // passed as null or zero.
            DropdownMenusKt.DropdownTextField(
                    ComposableLambdaKt.rememberComposableLambda(301927374,
                            new StorageDialogBody(context, callback, snackbarHost, first, second, owner, scope),
                            composer),
                    null, null,
                    ComposableLambdaKt.rememberComposableLambda(-1407151542, new ScreenContentLambda(1, first, second),
                            composer),
                    null, 0L, 0.0F, 0L, 0L, 0L, 0L, composer, 27654, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
