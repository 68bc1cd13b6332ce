/*
 * Toggles bulk selection for one folder, or for the whole library when the event has no folder id.
 * Each branch reads its flag before the flip at the end, so that flip must stay last.
 */
package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.convert.Image2

class FolderImagesLoader(
    private val event: ImagePickerEvent.SelectAll,
    private val presenter: ImagePickerPresenter,
    private val selectedImages: SnapshotStateList<Image2>,
    private val selectAllFlag: MutableState<Boolean>,
    private val visualSelected: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        val folderId = event.folderId
        val selectAll = folderId == null
        var folderImgs = if (folderId != null) {
            presenter.imagePickerRepository.getImagesInFolder(folderId)
        } else {
            presenter.imagePickerRepository.getAllImages()
        }

        // The library case replaces the selection: it is cleared here and refilled below only when
        // it was not already shown as selected.
        if (selectAll) {
            selectedImages.clear()
        } else if (selectAllFlag.value) {
            selectedImages.removeAll(folderImgs)
        }
        if (selectAll) {
            if (!visualSelected.value) {
                selectedImages.addAll(folderImgs)
            }
        } else if (!selectAllFlag.value) {
            selectedImages.addAll(folderImgs)
        }
        // The library case flips visualSelected, and the folder case flips selectAllFlag.
        if (selectAll) {
            visualSelected.value = !visualSelected.value
        } else {
            selectAllFlag.value = !selectAllFlag.value
        }
    }
}
