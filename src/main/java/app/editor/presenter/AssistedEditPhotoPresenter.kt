package app.editor.presenter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import app.convert.FileSize
import app.convert.Image
import app.convert.PageSize2
import app.convert.ResizeMode
import app.dispatch.ImageProcessorRepository
import app.evteno.EditSession
import app.editor.overlay.FitStrategyOverlay
import app.editor.overlay.ResolutionOverlay
import app.paging.peekOrNull
import app.picker.ImagePickerRepository
import app.presenter.PresenterBase
import app.screen.CropResult
import app.screen.CropScreen
import app.settings.SettingsRepository
import app.ui.providers.LocalSnackbarHostState
import com.slack.circuit.foundation.rememberAnsweringNavigator
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.retained.rememberRetained
import com.slack.circuit.runtime.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds edit choices in retained state, so crop, fit, resolution and session survive recomposition
 * for every image in the screen.
 */
class AssistedEditPhotoPresenter(
    override val navigator: Navigator,
    private val imageIds: List<Long>,
    override val imageCount: Int,
    private val imagePickerRepository: ImagePickerRepository,
    override val imageProcessorRepository: ImageProcessorRepository,
    override val appScope: CoroutineScope,
    private val settingsRepository: SettingsRepository,
) : PresenterBase<EditPhotoState>() {

    @Composable
    override fun present(): EditPhotoState {
        val coroutineScope = rememberCoroutineScope()
        val overlayHost = LocalOverlayHost.current
        val context = LocalContext.current
        val editSession = rememberRetained { mutableStateOf<EditSession?>(null) }
        val settings = rememberRetained { settingsRepository.settings }
            .collectAsStateWithLifecycle(initialValue = null)
        val snackbarHostState = LocalSnackbarHostState.current
        val images = rememberRetained { imagePickerRepository.pagedImages(imageIds) }
            .collectAsLazyPagingItems()
        // Fixed once per presenter: true only when more than one image was passed, e.g. 1 gives
        // false and 3 gives true.
        val isBatchEdit = remember { imageCount > 1 }
        // The first loaded image is the one shown in the editor
        val image: Image? = remember(images.itemCount) { images.peekOrNull(0) }
        val cropResult = rememberRetained { mutableStateOf<CropResult?>(null) }
        val aspectRatio = rememberRetained { mutableStateOf(0f) }
        val resolutionPreset = rememberRetained { mutableStateOf<PageSize2.Preset?>(null) }
        val fitStrategy = rememberRetained { mutableStateOf<ResizeMode?>(null) }
        val fileSize = rememberRetained { mutableStateOf<FileSize?>(null) }
        // A returned crop clears the session and fit strategy, so both overlays are shown again
        // for the new crop.
        val cropNavigator = rememberAnsweringNavigator(navigator, CropResult::class) { result ->
            cropResult.value = result
            editSession.value = null
            fitStrategy.value = null
        }
        val showGuide = remember { mutableStateOf(false) }

        // Keyed on size, session and crop, so the guide setting is checked again whenever any of
        // them changes; the guide never shows before a crop exists.
        LaunchedEffect(fileSize.value, editSession.value, cropResult.value) {
            showGuide.value = cropResult.value != null && settingsRepository.isEditGuideEnabled()
        }

        // A crop's aspect ratio overrides the image's own. The preset stays null while settings
        // have not loaded yet.
        LaunchedEffect(image, cropResult.value) {
            if (image == null) return@LaunchedEffect
            aspectRatio.value = cropResult.value?.aspectRatio ?: image.aspectRatio
            resolutionPreset.value = if (isBatchEdit) {
                settings.value?.batchResolutionPreset
            } else {
                settings.value?.resolutionPreset
            }
        }

        // Shows the resolution overlay only while there is no session; its result becomes the
        // session, which stops it from showing again.
        LaunchedEffect(editSession.value, aspectRatio.value, image, resolutionPreset.value, cropResult.value) {
            if (image != null && editSession.value == null) {
                editSession.value = overlayHost.show(
                    ResolutionOverlay(
                        image = image,
                        aspectRatio = aspectRatio.value,
                        preset = resolutionPreset.value,
                        fitStrategy = fitStrategy.value,
                    )
                )
            }
        }

        // Asks for a fit strategy only while none is chosen; a crop result resets it to null,
        // which asks again.
        LaunchedEffect(fitStrategy.value, image) {
            if (image != null && fitStrategy.value == null) {
                fitStrategy.value = overlayHost.show(FitStrategyOverlay(image = image))
            }
        }

        // Resolution stays null until the resolution overlay returns a session.
        return EditPhotoState(
            images = images,
            isBatchEdit = isBatchEdit,
            image = image,
            cropResult = cropResult.value,
            fitStrategy = fitStrategy.value,
            resolution = editSession.value?.resolution,
            showGuide = showGuide.value,
            eventSink = { event ->
                when (event) {
                    // Ignored until the first image has loaded; the previous crop is passed so the
                    // crop screen starts from it.
                    EditEvent.CropEvent -> if (image != null) {
                        cropNavigator.goTo(CropScreen(image, cropResult.value))
                    }

                    // Processes every id, not only the shown image. The scope ends when the
                    // presenter leaves composition, which cancels processing still running.
                    EditEvent.ProcessEvent -> coroutineScope.launch {
                        imageProcessorRepository.process(
                            imageIds = imageIds,
                            cropResult = cropResult.value,
                            fitStrategy = fitStrategy.value,
                            resolution = editSession.value?.resolution,
                            fileSize = fileSize.value,
                        )
                    }

                    else -> Unit
                }
            },
        )
    }
}
