/*
 * Builds the photo editor's UI state for one or more picked images and wires the editing steps
 * together with retained state holders. The paged image list feeds the preview, and a separate
 * flow of the same ids fills `photos`. Each LaunchedEffect is keyed on values that an earlier step
 * writes, so a change runs down a chain: the fit and zoom step writes `fitSize` and `zoom`, which
 * restart the preview step, which may set `fitStrategy`, which restarts the export step. The event
 * handler gets the same MutableState holders, so user events feed back into this chain.
 */
package app.editor.presenter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import app.convert.FileSize
import app.convert.Image
import app.convert.PageSize2
import app.convert.ResizeMode
import app.imagecompress.ImageProcessorRepository
import app.editor.session.EditSession
import app.picker.ImagePickerRepository
import com.slack.circuit.runtime.presenter.Presenter
import app.screen.CropResult
import settings.PresenterServices as SettingsRepository
import app.ui.providers.AppLocals.LocalSnackbarHostState
import com.slack.circuit.foundation.rememberAnsweringNavigator
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.retained.rememberRetained
import com.slack.circuit.runtime.Navigator
import kotlinx.coroutines.CoroutineScope

class AssistedEditPhotoPresenter(
    val navigator: Navigator,
    val imageIds: List<Long>,
    val imageCount: Int,
    val imagePickerRepository: ImagePickerRepository,
    val imageProcessorRepository: ImageProcessorRepository,
    val appScope: CoroutineScope,
    val settingsRepository: SettingsRepository,
) : Presenter<EditPhotoState> {

    @Composable
    override fun present(): EditPhotoState {
        // Scope for work started from events; it is cancelled when this presenter leaves
        // composition.
        val coroutineScope = rememberCoroutineScope()
        val overlayHost = LocalOverlayHost.current
        val context = LocalContext.current
        val editSession = rememberRetained { mutableStateOf<EditSession?>(null) }
        val snackbarHostState = LocalSnackbarHostState.current
        // The paging flow is created once and survives configuration changes. It is collected
        // again on each new composition.
        val images = rememberRetained { imagePickerRepository.getPagedImagesById(imageIds) }
            .collectAsLazyPagingItems()
        // One image gives false and two or more give true. No key is needed because `imageCount`
        // is a constructor value.
        val isBatchEdit = remember { imageCount > 1 }
        // The first loaded image is the one shown in the editor
        val image: Image? = remember(images.itemCount) { if (images.itemCount > 0) images.peek(0) else null }
        val cropResult = rememberRetained { mutableStateOf<CropResult?>(null) }
        val fitStrategy = rememberRetained { mutableStateOf<ResizeMode?>(null) }
        val fileSize = rememberRetained { mutableStateOf<FileSize?>(null) }
        // The original size (fit) and aspect ratio (zoom) of the photos, from FitZoomCoroutine.
        val fitSize = rememberRetained { mutableStateOf<PageSize2.Custom?>(null) }
        val zoom = rememberRetained { mutableStateOf<Float?>(null) }
        // Unlike the retained holders, this uses plain remember, so a recreated composition starts
        // at null until the flow below emits again.
        val photos = remember { mutableStateOf<List<Image>?>(null) }
        // A returned crop clears the session and fit strategy, so both are asked again for the
        // new crop.
        val cropNavigator = rememberAnsweringNavigator(navigator, CropResult::class) { result ->
            resetCropState(result, editSession, fitStrategy, cropResult)
        }
        // The type allows null, but the state converts it with `== true`, so null and false both
        // hide the guide.
        val showGuide = remember { mutableStateOf<Boolean?>(false) }

        // Collects for as long as the presenter is composed, so later changes to these images
        // replace `photos`.
        LaunchedEffect(Unit) {
            imagePickerRepository.getImagesByIdFlow(imageIds).collect { photos.value = it }
        }
        // Any key change cancels the running coroutine and starts a new one. Nothing runs while
        // `photos` is still null, so fit and zoom are not computed before the photo list is known.
        LaunchedEffect(image, cropResult.value, photos.value) {
            if (photos.value != null) FitZoomCoroutine(image, isBatchEdit, cropResult, photos, fitSize, zoom).run()
        }
        // A size whose ratio differs from the photo's asks for a fit strategy.
        LaunchedEffect(editSession.value, zoom.value, fitSize.value) {
            PreviewCoroutine(image, overlayHost, editSession, zoom, fitSize, fitStrategy).run()
        }
        // A Fit without a background asks for one.
        LaunchedEffect(fitStrategy.value) {
            ExportCoroutine(image, overlayHost, fitStrategy).run()
        }
        // Receives the presenter itself and the `showGuide` holder, and reruns whenever the file
        // size, session or crop changes.
        LaunchedEffect(fileSize.value, editSession.value, cropResult.value) {
            LoadingStateCoroutine(this@AssistedEditPhotoPresenter, fileSize, editSession, cropResult, showGuide).run()
        }
        // The handler is rebuilt only for these four keys. All other values are passed as holders,
        // so it reads their current contents without being recreated.
        val eventSink = remember(image, overlayHost, snackbarHostState, context) {
            EditEventHandler(
                this, coroutineScope, isBatchEdit, image, cropNavigator, context, overlayHost, snackbarHostState,
                fileSize, zoom, cropResult, fitStrategy, fitSize, photos, editSession, showGuide,
            )
        }

        // Resolution stays null until a resize dialog returns a session.
        return EditPhotoState(
            images = images,
            isBatchEdit = isBatchEdit,
            image = image,
            cropResult = cropResult.value,
            fitStrategy = fitStrategy.value,
            resolution = editSession.value?.pageSize,
            showGuide = showGuide.value == true,
            eventSink = eventSink,
        )
    }
}
