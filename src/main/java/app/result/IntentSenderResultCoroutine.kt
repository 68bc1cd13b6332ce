/*
 * Maps the ActivityResult of a launched intent sender onto the presenter: RESULT_OK triggers
 * saveToOriginalPath, and any other result code shows the failed-to-delete snackbar.
 */
package app.result

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.material3.SnackbarHostState
import com.lansavia.image.compressor.R

internal class IntentSenderResultCoroutine(
    private val intentSenderResult: ActivityResult,
    private val presenter: ResultPresenter,
    private val context: Context,
    private val snackbarState: SnackbarHostState,
) {
    suspend operator fun invoke() {
        @Suppress("KotlinConstantConditions")
        when (intentSenderResult.resultCode) {
            // Any other code, including RESULT_CANCELED, falls to the failure message below.
            Activity.RESULT_OK -> {
                presenter.saveToOriginalPath(context, snackbarState)
            }

            else -> presenter.showMessage(
                snackbarState,
                context.getString(R.string.failed_to_delete_image)
            )
        }
    }
}
