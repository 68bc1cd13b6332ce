/*
 * Recomputes the select-all flag. It is false when no folder is chosen, and otherwise true only if
 * the selection holds every image the repository returns for that folder, so an empty folder
 * counts as fully selected.
 */
package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.convert.Folder
import app.convert.Image2

class SelectAllUpdater(
    private val presenter: ImagePickerPresenter,
    private val selectedFolder: MutableState<Folder?>,
    private val selectedImages: SnapshotStateList<Image2>,
    private val allSelected: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        val folder = selectedFolder.value
        if (folder == null) {
            allSelected.value = false
        } else {
            val folderImgs = presenter.imagePickerRepository.getImagesInFolder(folder.id)
            allSelected.value = selectedImages.containsAll(folderImgs)
        }

    }
}
