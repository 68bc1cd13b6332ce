/*
 * Shows a snackbar with a string resource message and suspends until the snackbar is dismissed or
 * times out.
 */
package app.editor.presenter

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.lansavia.image.compressor.R

suspend fun AssistedEditPhotoPresenter.showSinglePhotoCropMessage(
    snackbarHostState: SnackbarHostState,
    context: Context,
) {
    snackbarHostState.showSnackbar(
        message = context.getString(R.string.n16),
    )
}
