/*
 * Turns each picker UI event into state changes, coroutine jobs or navigation. It implements the
 * function type that the state exposes as its event sink and writes through the same state holders
 * the presenter reads, so a write here recomposes the picker. Plain values such as the context and
 * `enabled` are captured at construction, which is why the presenter builds a new handler when
 * they change.
 */
package app.compose

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.convert.Folder
import app.convert.Image as ImageItem
import app.convert.PhotoTool
import settings.PresenterServices
import app.screen.AdvancedCompressPhotoScreen as AdvancedCompressScreen
import app.screen.CompressPhotoScreen as CompressPhotosScreen
import app.screen.ConvertPhotoFormatScreen as ConvertFileFormatScreen
import app.screen.EditPhotoScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.upgrade.ShareHelper

class PickerEventHandler(
    private val presenter: ImagePickerPresenter,
    private val scope: CoroutineScope,
    private val selectedItems: SnapshotStateList<ImageItem>,
    private val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val resultState: MutableState<Folder?>,
    private val context: Context,
    private val enabled: Boolean,
    private val snackbarHostState: SnackbarHostState,
    private val stringsProvider: PresenterServices,
    private val keepOriginal: MutableState<Boolean>,
    private val selectedImages: MutableState<Int?>,
    private val allSelected: MutableState<Boolean>,
    private val screenFlag: MutableState<Boolean>
) : (ImagePickerEvent) -> Unit {
    override fun invoke(event: ImagePickerEvent) {
        when (event) {

            // Pops this screen with no result.
            ImagePickerEvent.PopBackStack -> presenter.navigator.pop(null)

            is ImagePickerEvent.ImageClicked ->
                scope.launch {
                    // The selection check runs in the composition's coroutine scope, so it is
                    // cancelled if the picker leaves composition.
                    presenter.canSelectOrShowMessage(
                        event,
                        selectedItems,
                        scope,
                        context,
                        enabled,
                        snackbarHostState,
                        stringsProvider,
                        keepOriginal,
                        selectedImages
                    )
                }
            is ImagePickerEvent.FolderClicked ->
                resultState.value = event.folder

            // Clearing also resets keepOriginal, so a later Continue sends explicit ids instead of
            // an empty list.
            ImagePickerEvent.ClearSelectedImages -> {
                selectedItems.clear()
                keepOriginal.value = false
            }
            // Does nothing when no image is picked.
            ImagePickerEvent.Continue ->
                if (selectedItems.isNotEmpty()) {
                    // keepOriginal acts as the select-all flag here: when it is set, every screen
                    // gets an empty id list instead of the chosen ids.
                    val selectAll = keepOriginal.value
                    // Each tool opens its own screen with the picked images
                    val screen = when (presenter.action) {
                        // Two selected images of sizes 100 and 250 give a count of 2 and a total
                        // of 350. The when is used as a value, so it must cover every PhotoTool
                        // case and the screen is always set.
                        PhotoTool.CompressPhotos -> CompressPhotosScreen(
                            selectedItems.size,
                            selectedItems.sumOf { it.size },
                            ImagePickerPresenter.selectedIds(
                                selectedIds = selectedItems,
                                selectAll = selectAll
                            )
                        )
                        PhotoTool.AdvancedCompress -> AdvancedCompressScreen(
                            selectedItems.size,
                            selectedItems.sumOf { it.size },
                            ImagePickerPresenter.selectedIds(
                                selectedIds = selectedItems,
                                selectAll = selectAll
                            )
                        )
                        // Unlike the other screens, this one takes the ids first and the count
                        // second and gets no total size.
                        PhotoTool.EditPhoto -> EditPhotoScreen(
                            ImagePickerPresenter.selectedIds(
                                selectedIds = selectedItems,
                                selectAll = selectAll
                            ),
                            selectedItems.size
                        )
                        PhotoTool.ConvertFileFormat -> ConvertFileFormatScreen(
                            selectedItems.size,
                            selectedItems.sumOf { it.size },
                            ImagePickerPresenter.selectedIds(
                                selectedIds = selectedItems,
                                selectAll = selectAll
                            )
                        )
                    }
                    presenter.navigator.goTo(screen)
                }

            is ImagePickerEvent.SelectAll ->
                scope.launch {
                    // The folder id comes from the event, and the selection, keepOriginal and
                    // allSelected holders are passed so the job can write all three.
                    presenter.selectAll(selectedItems, keepOriginal, allSelected, event.folderId)
                }

            // Below API 34 the event is ignored; on 34 and above the answer reaches the launcher
            // callback in the presenter, which reloads images and folders.
            ImagePickerEvent.ChangeSelectedImages ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                        )
                    )
                }

            ImagePickerEvent.IntroFinished ->
                scope.launch {
                    // Passes the holder that the presenter fills from the intro setting and
                    // exposes in its state.
                    presenter.showIntro(screenFlag)
                }

            // A free user's tap on select-all: the premium offer.
            ImagePickerEvent.PremiumFeature ->
                scope.launch {
                    ShareHelper.openPremium(context)
                }
        }
    }
}
