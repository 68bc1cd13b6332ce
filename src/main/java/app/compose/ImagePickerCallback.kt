/*
 * Reloads the picker's data once a permission request returns. It does nothing if the result map
 * is empty or every permission was denied. Otherwise it swaps both state flows for new ones from
 * the repository: paged images for a null folder, and the folder list.
 */
package app.compose

import androidx.compose.runtime.MutableState
import androidx.paging.PagingData
import app.convert.Folder
import app.convert.Image2
import kotlinx.coroutines.flow.Flow

internal class ImagePickerCallback(
    val presenter: ImagePickerPresenter,
    val imagesState: MutableState<Flow<PagingData<Image2>>>,
    val foldersState: MutableState<Flow<PagingData<Folder>>>,
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(p1: Map<String, Boolean>) {
        if (p1.isEmpty()) return

        // Return if all permissions are denied
        val allDenied = p1.values.none { it }
        // One granted entry is enough to reload, so {A=false, B=true} passes this check and only
        // {A=false, B=false} stops here.
        if (allDenied) return

        val images = presenter
            .imagePickerRepository.getPagedImagesInFolder(null)
        imagesState.value = images
        val folders = presenter
            .imagePickerRepository.getFolders()
        foldersState.value = folders
    }
}
