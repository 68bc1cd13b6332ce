/*
 * Toggles the clicked image in the shared selection and checks the tool's limits before adding it.
 * Refusals are shown by launched coroutines, so invoke does not wait for the snackbar or toast.
 */
package app.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.convert.Image2
import settings.PresenterServices
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToggleImageSelection(
    private val selectedImages: SnapshotStateList<Image2>,
    private val event: ImagePickerEvent.ImageClicked,
    private val presenter: ImagePickerPresenter,
    private val scope: CoroutineScope,
    private val context: Context,
    private val isPremium: Boolean,
    private val settings: SnackbarHostState,
    private val navigator: PresenterServices,
    private val isVisualSelected: MutableState<Boolean>,
    private val selectionCount: MutableState<Int?>,
) {
    suspend operator fun invoke() {
        val img = event.video
        if (selectedImages.contains(img)) {
            selectedImages.remove(img)
            isVisualSelected.value = false
        } else {
            val currentSize = selectedImages.size
            val action = presenter.action
            // Tools without batch editing allow a single image, so a second click only shows a
            // message.
            if (!action.isBatchEditSupported && currentSize >= 1) {
                scope.launch { presenter.showSelectionMessage(settings, context) }
            } else if (!isPremium) {
                // For example, with maxSelectForFree at 5 and 5 images selected, a toast appears
                // and nothing is added.
                if (currentSize >= action.maxSelectForFree) {
                    scope.launch { showSelectionToast(context) }
                } else {
                    selectedImages.add(img)
                }
            } else if (currentSize < action.maxSelectForPremium) {
                selectedImages.add(img)
            }

            val selectionCount = selectionCount.value
            val currentSize1 = selectedImages.size
            // This check runs after every add attempt, refused or not. Only premium users whose
            // non-null count matches the new size get the visual flag set.
            if (selectionCount != null && selectionCount == currentSize1 && isPremium) {
                isVisualSelected.value = true
            }
        }
    }
}
