/*
 * Builds the convert screen state. It chooses a paged image source from the id list, keeps the
 * chosen format and compression option in remembered state, and pairs them with an event handler
 * that changes that state or starts the conversion. Each recomposition reads the current values
 * into a fresh ConvertPhotoFormatState.
 */
package app.ui.sections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.paging.compose.collectAsLazyPagingItems
import app.convert.FileSize
import app.convert.ImageFormat
import app.picker.ImagePickerRepository
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.runtime.Navigator
import app.presenter.PresenterBase
import app.imagecompress.ImageProcessorRepository
import app.ui.providers.AppLocals.LocalSnackbarHostState
import kotlinx.coroutines.CoroutineScope

public class ConvertPhotoFormatPresenter(override val navigator: Navigator, public val imageIds: List<Long>, private val imageCount: Int, private val totalSize: Long, public val imagePickerRepository: ImagePickerRepository, override val imageProcessorRepository: ImageProcessorRepository, override val appScope: CoroutineScope) : PresenterBase<ConvertPhotoFormatState>() {
    
    /**
     * Taken from the count passed to the constructor, not from the loaded pages.
     */
    override val totalImages: Int get() = imageCount
    
    @Composable
    override fun present(): ConvertPhotoFormatState {
        val context = androidx.compose.ui.platform.LocalContext.current
        val resources = LocalSnackbarHostState.current
        val overlayHost = LocalOverlayHost.current
        val scope = rememberCoroutineScope()
        // Remembered so the flow is not rebuilt on every recomposition. An empty id list selects
        // getPagedImagesInFolder(null) instead of filtering by id.
        val imagesFlowRes = remember {
            when (imageIds.isEmpty()) {
                true -> imagePickerRepository.getPagedImagesInFolder(null)
                else -> imagePickerRepository.getPagedImagesById(imageIds)
            }
        }
        val lazyItemsRes = imagesFlowRes.collectAsLazyPagingItems()
        
        // Starts with no compression option and Jpg as the format. Both outlive recompositions and
        // are shared with the handler, which writes them.
        val compressOptionState = remember { mutableStateOf<FileSize?>(null) }
        val imageFormatState = remember { mutableStateOf<ImageFormat>(ImageFormat.Jpg) }
        
        // The handler is rebuilt only when a key changes. The state holders are not keys because
        // remember keeps them as the same objects for the composition's lifetime.
        val eventSinkRes = remember(this, scope, context, overlayHost, resources) {
            ConvertEventHandler(this, scope, context, overlayHost, resources, imageFormatState, compressOptionState)
        }
        // Reading .value here makes the presenter recompose when the handler changes either
        // option.
        return ConvertPhotoFormatState(images = lazyItemsRes, selectedCompressOption = compressOptionState.value, selectedImageFormat = imageFormatState.value, totalImages = totalImages, totalSize = totalSize, eventSink = eventSinkRes)
    }
}
