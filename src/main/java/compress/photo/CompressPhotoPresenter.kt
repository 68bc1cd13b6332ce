/*
 * Builds the compress photo screen's state inside composition and turns its UI events into
 * actions. The image list is paged, either by the given ids or, when none are given, from the
 * picker's null-folder source. The chosen size option and a guide flag live in remembered state.
 * The event sink updates these, opens overlays or starts compression through runCompressCoroutine
 * with this presenter as host. The getter overrides hand the base type the injected navigator, app
 * scope, position and processor repository.
 */
package compress.photo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.compressor.ui.CustomFileSizeOverlay
import app.compressor.ui.FileSizeOverlayAction
import app.convert.FileSize
import app.ui.providers.AppLocals.LocalSnackbarHostState
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.runtime.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.picker.ImagePickerRepository
import app.imagecompress.ImageProcessorRepository
import premium.showPremiumMessage
import processing.ImageProcessingPresenter
import processing.runCompressCoroutine
import settings.PresenterServices
import androidx.paging.compose.collectAsLazyPagingItems

class CompressPhotoPresenter(
    private val navigator: Navigator,
    private val ids: List<Long>,
    private val position: Int,
    private val sessionId: Long,
    private val imagePickerRepository: ImagePickerRepository,
    private val imageProcessorRepository: ImageProcessorRepository,
    private val appScope: CoroutineScope,
    private val settingsRepository: PresenterServices
) : ImageProcessingPresenter<CompressPhotoState>() {

    override fun getNavigator(): Navigator = navigator

    /**
     * The injected appScope is separate from the composition-bound scope created in present(),
     * which is cancelled when the screen leaves composition.
     */
    override fun getScope(): CoroutineScope = appScope

    override fun getPosition(): Int = position

    override fun getImageProcessorRepository(): ImageProcessorRepository = imageProcessorRepository

    @Composable
    override fun present(): CompressPhotoState {
        val context = LocalContext.current
        val snackbarHostState = LocalSnackbarHostState.current
        val overlayHost = LocalOverlayHost.current
        val scope = rememberCoroutineScope()

        // Remembered so recompositions keep the user's choice; every session starts at MediumSize.
        val compressOption = remember { mutableStateOf<FileSize>(FileSize.MediumSize) }
        // Chosen once per composition, so the paging source is not rebuilt on each recomposition.
        val imagesSource = remember {
            if (ids.isEmpty()) imagePickerRepository.getPagedImagesInFolder(null) else imagePickerRepository.getPagedImagesById(ids)
        }
        val images = imagesSource.collectAsLazyPagingItems()
        val showGuide = remember { mutableStateOf(false) }

        // Keyed on Unit, so this runs once on entering composition; the guide flag is read 200 ms
        // later.
        LaunchedEffect(Unit) {
            delay(200)
            // The key must match the one written under IntroFinished, or finishing the intro would
            // never turn the guide off.
            showGuide.value = settingsRepository.shouldShowIntroForScreen("CompressImageScreen")
        }

        val eventSink: (CompressEvent) -> Unit = { event: CompressEvent ->
            when (event) {
                CompressEvent.PopBackStack -> navigator.pop()
                is CompressEvent.ChangeCompressOption -> {
                    val opt = event.compressOption
                    if (opt is FileSize.CustomFileSize) {
                        // A custom size is entered in an overlay; only a saved result replaces the option
                        scope.launch {
                            // Null when the current option is a preset such as MediumSize;
                            // otherwise the previous custom value goes to the overlay.
                            val current = compressOption.value as? FileSize.CustomFileSize
                            val overlay = CustomFileSizeOverlay(current, sessionId)
                            when (val result = overlayHost.show(overlay)) {
                                is FileSizeOverlayAction.Save -> {
                                    compressOption.value = result.option
                                }
                                // Dismissing leaves the previous option, for example MediumSize,
                                // in place.
                                FileSizeOverlayAction.Dismiss -> Unit
                            }
                        }
                    } else {
                        // Preset sizes take effect at once, with no overlay.
                        compressOption.value = opt
                    }
                }
                CompressEvent.Compress -> {
                    scope.launch {
                        // The loadImages lambda reads compressOption.value when it runs, so it
                        // uses the option current at that moment; empty ids select getAllImages,
                        // otherwise only the given ids.
                        runCompressCoroutine(
                            host = this@CompressPhotoPresenter,
                            loadImages = {
                                val images = if (ids.isEmpty()) imagePickerRepository.getAllImages() else imagePickerRepository.getImagesById(ids)
                                imageProcessorRepository.compressImages(images, compressOption.value)
                            },
                            overlayHost = overlayHost,
                            snackbarHostState = snackbarHostState,
                            context = context,
                        )
                    }
                }
                CompressEvent.PremiumFeature -> scope.launch { showPremiumMessage(context) }
                // Only sets the flag for display; the stored intro setting is untouched, so it
                // changes only through IntroFinished.
                CompressEvent.ShowGuide -> showGuide.value = true
                CompressEvent.IntroFinished -> {
                    scope.launch {
                        // The guide is hidden only after the setting has been written, inside the
                        // same coroutine.
                        settingsRepository.introFinishedForScreen("CompressImageScreen")
                        showGuide.value = false
                    }
                }
            }
        }

        // Rebuilt on every recomposition from the current state values, with totalImages taken
        // from position and totalSize from sessionId.
        return CompressPhotoState(
            images = images,
            totalImages = position,
            totalSize = sessionId,
            compressOption = compressOption.value,
            showGuide = showGuide.value,
            eventSink = eventSink,
        )
    }
}
