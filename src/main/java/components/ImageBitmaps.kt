package components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap

/**
 * Loads [request] through [loader] as a software bitmap (the editor crops and blurs its pixels) and
 * puts it in [target]; a failed load leaves [target] as it is.
 */
suspend fun loadImageBitmap(target: MutableState<ImageBitmap?>, loader: ImageLoader, request: ImageRequest) {
    val result = loader.execute(request.newBuilder().allowHardware(false).build())
    val image = (result as? SuccessResult)?.image ?: return
    target.value = image.toBitmap().asImageBitmap()
}
