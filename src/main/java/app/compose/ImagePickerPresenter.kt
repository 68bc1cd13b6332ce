/*
 * Builds the image picker's screen state in Compose and hands back a single event callback.
 * Remembered state holders keep the selection, the chosen folder, the paged image and folder flows
 * and several flags across recompositions. Effects fill these holders from the repository on each
 * resume, once for the intro flag, and whenever the folder or the selection size changes. A
 * PickerEventHandler built over the same holders turns UI events into writes to that state or into
 * navigation, so the handler and the effects share one set of objects.
 */
package app.compose

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.picker.ImagePickerRepository as PhotoRepository
import app.convert.Folder
import app.convert.Image as ImageItem
import app.convert.PhotoTool
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import androidx.paging.compose.collectAsLazyPagingItems
import app.folder.FolderImages
import app.ui.providers.AppLocals.LocalIsDark as LocalEnabled
import app.ui.providers.AppLocals.LocalSnackbarHostState
import settings.PresenterServices as SettingsRepository
import kotlinx.coroutines.flow.Flow

class ImagePickerPresenter(
    val navigator: Navigator,
    val action: PhotoTool,
    val imagePickerRepository: PhotoRepository,
    val settingsRepository: SettingsRepository
) : Presenter<ImagePickerState> {

    @Composable
    override fun present(): ImagePickerState {

        val stringsProvider = settingsRepository
        val context = LocalContext.current
        val enabled = LocalEnabled.current
        val snackbarHostState = LocalSnackbarHostState.current

        val selectedImages = remember { mutableStateOf<Int?>(null) }
        val scope = rememberCoroutineScope()
        val imagesState = remember { mutableStateOf<Flow<PagingData<ImageItem>>?>(null) }
        val foldersState = remember { mutableStateOf<Flow<PagingData<Folder>>?>(null) }
        val resultState = remember { mutableStateOf<Folder?>(null) }
        // Keyed on the chosen folder, so picking another folder builds a new paged flow, and with
        // no folder the value stays null. cachedIn(scope) keeps the loaded pages in the
        // composition's coroutine scope while the flow is collected again.
        val folderImages = remember(resultState.value) {
            resultState.value?.let { folder ->
                FolderImages(
                    imagePickerRepository.getPagedImagesInFolder(resultState.value?.id).cachedIn(scope),
                    folder
                )
            }
        }
        val selectedItems = remember { mutableStateListOf<ImageItem>() }
        val keepOriginal = remember { mutableStateOf(false) }
        val permissionGranted = remember { mutableStateOf(false) }
        val contract = remember { ActivityResultContracts.RequestMultiplePermissions() }
        // The result map is ignored, so the media reloads whether or not anything was granted.
        val permissionLauncher = rememberLauncherForActivityResult(contract) {
            // Reload the media after the permission answer
            imagesState.value = imagePickerRepository.getPagedImagesInFolder(null)
            foldersState.value = imagePickerRepository.getFolders()
        }
        val screenFlag = remember { mutableStateOf(false) }
        val allSelected = remember { mutableStateOf(false) }

        // Each resume (back from Android's permission dialog or photo selection) counts here.
        val resumes = remember { mutableStateOf(0) }
        LifecycleResumeEffect(Unit) {
            resumes.value++
            onPauseOrDispose { }
        }
        // The check runs again on each resume, concurrently with the Unit-keyed flag load, which
        // starts once when the presenter enters composition.
        LaunchedEffect(resumes.value) {
            // A change of the counter cancels a check still waiting in its delays and starts a
            // fresh one.
            checkPermission(permissionGranted, context, imagesState, foldersState, selectedImages)
        }
        LaunchedEffect(Unit) {
            loadScreenFlag(screenFlag)
        }
        // True only for a non-empty selection whose size equals the repository's image count: 5 of
        // 5 gives true, 4 of 5 gives false, and 0 of 0 gives false because of the emptiness check.
        LaunchedEffect(resultState.value, selectedItems.size) {
            allSelected.value = selectedItems.isNotEmpty() &&
                    selectedItems.size == imagePickerRepository.imagesSize()
        }

        // Both stay null until a permission check or the launcher callback sets a flow, and each
        // new flow is collected afresh.
        val images = imagesState.value?.collectAsLazyPagingItems()
        val folders = foldersState.value?.collectAsLazyPagingItems()

        // The state holders are remembered instances that stay the same, so only the plain values
        // the handler captures are keys; a new context, `enabled` value or launcher builds a new
        // handler.
        val eventSink = remember(
            this, scope, context, enabled, snackbarHostState, stringsProvider, permissionLauncher
        ) {
            PickerEventHandler(
                this,
                scope,
                selectedItems,
                permissionLauncher,
                resultState,
                context,
                enabled,
                snackbarHostState,
                stringsProvider,
                keepOriginal,
                selectedImages,
                allSelected,
                screenFlag
            )
        }

        // Reading each .value here subscribes this composition, so a change to any flag recomposes
        // it and yields a fresh state.
        return ImagePickerState(
            images,
            folderImages,
            folders,
            selectedItems,
            keepOriginal.value,
            permissionGranted.value,
            screenFlag.value,
            allSelected.value,
            eventSink
        )

    }

    companion object {

        /**
         * With selectAll false, items with media ids 4, 7 and 9 give [4, 7, 9]; with selectAll
         * true the list is empty whatever is selected.
         */
        fun selectedIds(selectedIds: List<ImageItem>, selectAll: Boolean) =
            if (selectAll)
                emptyList()
            else
                selectedIds.map { it.mediaId }

    }

}
