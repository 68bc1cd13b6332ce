/*
 * Builds the compress-photo screen state on each composition. It loads the images as paged items,
 * keeps the user's resolution, format, quality, EXIF and crop choices in retained state, and picks
 * a preview image. It then hands the mutable holders to an event handler, so events change the
 * choices and the next composition reads them back into a fresh AdvancedCompressPhotoState. When
 * the work starts, startWork looks up the images again as a plain list, all images when no ids
 * were given, and passes them with the choices to the processor repository.
 */
package advanced

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.slack.circuit.foundation.rememberAnsweringNavigator
import com.slack.circuit.retained.rememberRetained
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.Navigator
import app.convert.ImageFormat
import app.convert.PageSize2
import kotlinx.coroutines.CoroutineScope
import app.ui.providers.AppLocals.LocalSnackbarHostState
import ui.textactions.getItemOrNull
import ui.textactions.rememberLazyItems
import app.picker.ImagePickerRepository
import app.presenter.PresenterBase as ScreenPresenter
import app.imagecompress.ImageProcessorRepository
import app.screen.CropResult
import com.slack.circuit.overlay.LocalOverlayHost

public class AdvancedCompressPhotoPresenter(
    public override val navigator: Navigator,
    private val imageIds: List<Long>,
    public override val totalImages: Int,
    private val totalSize: Long,
    private val imagePickerRepository: ImagePickerRepository,
    public override val imageProcessorRepository: ImageProcessorRepository,
    public override val appScope: CoroutineScope,
) : ScreenPresenter<CircuitUiState>() {
  @Composable
  override fun present(): CircuitUiState {
    val context = LocalContext.current
    val snackbarHostState = LocalSnackbarHostState.current
    val runner = LocalOverlayHost.current
    val scope = rememberCoroutineScope()
    // With no keys, the paged source is built once for as long as this composition lives. An empty
    // id list queries the folder with null instead of looking up ids.
    val images = remember {
      if (imageIds.isEmpty()) imagePickerRepository.getPagedImagesInFolder(null)
      else imagePickerRepository.getPagedImagesById(imageIds)
    }.rememberLazyItems()

    // Defaults are half-size output, JPEG and EXIF kept. The choices are retained, so they outlive a
    // visit to the crop screen.
    val selectedResolution = rememberRetained { mutableStateOf<PageSize2>(PageSize2.Scaled(0.5f)) }
    val selectedImageFormat = rememberRetained { mutableStateOf<ImageFormat>(ImageFormat.Jpg) }
    val saveExif = rememberRetained { mutableStateOf(true) }
    val cropResultState = rememberRetained { mutableStateOf<CropResult?>(null) }
    // A full-image crop is stored as null, so "not cropped" and "cropped to the whole image" look
    // the same to everything that reads cropResultState.
    val cropResultAnsweringNavigator = rememberAnsweringNavigator<CropResult>(navigator) { result ->
      cropResultState.value = if (result.isFull) null else result
    }
    // A preview image is only picked when there is at most one image
    val image = remember(images.itemCount) {
      // Because it is keyed on itemCount, this is worked out again only when the loaded count
      // changes.
      if (images.itemCount > 1) null else images.getItemOrNull(0)
    }
    // Quality uses a 0..1 scale, so the default 0.8 shows as 80 in the quality field.
    val quality = rememberRetained { mutableFloatStateOf (0.8f) }

    // The handler gets the state holders themselves rather than their values, so it can write new
    // choices. Those holders are retained and stay the same, which is why they are not keys; only
    // the listed values rebuild the handler.
    val eventSink = remember(this, scope, context, runner, snackbarHostState, image, cropResultAnsweringNavigator) {
      AdvancedCompressPhotoEventHandler(this, scope, image, cropResultAnsweringNavigator, context, runner, snackbarHostState, selectedResolution, cropResultState, selectedImageFormat, quality, saveExif)
    }

    // Reading each holder's value here makes present run again whenever the handler changes a
    // choice.
    return AdvancedCompressPhotoState(
      images = images,
      selectedResolution = selectedResolution.value,
      selectedImageFormat = selectedImageFormat.value,
      totalImages = totalImages,
      totalSize = totalSize,
      saveEXIF = saveExif.value,
      image = image,
      quality = quality.floatValue,
      eventSink = eventSink,
    )
  }

  /** Starts the work on the chosen images (every image when none were chosen) with the given choices. */
  suspend fun startWork(crop: CropResult?, resolution: PageSize2, format: ImageFormat, quality: Float, saveExif: Boolean) =
    imageProcessorRepository.compressPhotoAdvanced(
      if (imageIds.isEmpty()) imagePickerRepository.getAllImages() else imagePickerRepository.getImagesById(imageIds),
      crop, resolution, format, quality, saveExif,
    )
}
