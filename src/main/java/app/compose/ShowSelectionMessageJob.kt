/*
 * Shows the up-to-100-photos string resource in the shared snackbar through the presenter's
 * showMessage helper.
 */
package app.compose

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.lansavia.image.compressor.R

internal suspend fun ImagePickerPresenter.showSelectionMessage(
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    showMessage(
        snackbarHostState,
        context.getString(R.string.label_you_can_select_up_to_100_photos)
    )
}
