/*
 * Callback for an ActivityResult: without looking at the result itself, it starts
 * IntentSenderResultCoroutine in scope with the presenter, context and snackbar state, and returns
 * immediately.
 */
package app.result

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResultLaunchHandler(
    @JvmField val scope: CoroutineScope,
    @JvmField val controller: ResultPresenter,
    @JvmField val context: Context,
    @JvmField val settings: SnackbarHostState,
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        scope.launch { IntentSenderResultCoroutine(result, controller, context, settings)() }
    }
}
