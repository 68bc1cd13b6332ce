/*
 * Decides whether the app holds only user-selected photo access, then reloads the picker's paged
 * images, folders and image count from the repository; it runs on each resume of the picker.
 */
package app.compose

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.paging.PagingData
import app.convert.Folder
import app.convert.Image as ImageItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

internal suspend fun ImagePickerPresenter.checkPermission(
    permissionGranted: MutableState<Boolean>,
    context: Context,
    imagesState: MutableState<Flow<PagingData<ImageItem>>?>,
    foldersState: MutableState<Flow<PagingData<Folder>>?>,
    selectedImages: MutableState<Int?>
) {
    // Only partial ("selected photos") access counts here
    permissionGranted.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // On API 34 and above this is true only when full image access is denied and
        // selected-photo access is granted; older versions always report false.
        context.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED
                && context.checkSelfPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED
    } else
        false

    // The waits apply only while a flow is still null, which is the first load; later runs swap in
    // new flows at once.
    if (imagesState.value == null)
        delay(100)
    imagesState.value = imagePickerRepository.getPagedImagesInFolder(null)
    if (foldersState.value == null)
        delay(200)
    foldersState.value = imagePickerRepository.getFolders()
    selectedImages.value = imagePickerRepository.imagesSize()
}
