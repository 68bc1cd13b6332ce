/*
 * Derives a fit page size and a zoom aspect ratio from the current photo, the crop and the photo
 * list, and writes both into shared state. Fit is written first because the zoom decision reads it
 * back.
 */
package app.editor.presenter

import app.convert.Image2
import app.convert.PageSize2
import app.screen.CropResult
import androidx.compose.runtime.MutableState

internal class FitZoomCoroutine(
  private val photo: Image2?,
  private val useAllPhotos: Boolean,
  private val cropRectState: MutableState<CropResult?>,
  private val photosState: MutableState<List<Image2>?>,
  private val fitState: MutableState<PageSize2.Custom?>,
  private val zoomState: MutableState<Float?>
) {
  fun run() {
    val current = photo ?: return
    val cropResult = cropRectState.value
    val photoWidth = current.width
    val photoHeight = current.height

    // Fit equals the photo's own size only when there is no crop and, in all-photos mode, every
    // photo has exactly the same dimensions; otherwise it is null.
    val fitResult: PageSize2.Custom? = if (cropResult == null && (!useAllPhotos || photosState.value!!.all { it.width == photoWidth && it.height == photoHeight })) {
      PageSize2.Custom(photoWidth, photoHeight)
    } else {
      null
    }
    fitState.value = fitResult

    // Odd dimensions are rounded up to the next even number before the aspect ratio is taken.
    fun roundedDim(n: Int): Int = if (n % 2 == 0) n else n + 1
    // For example, a 1081x720 photo becomes 1082/720, about 1.503.
    val ratio = roundedDim(photoWidth).toFloat() / roundedDim(photoHeight).toFloat()

    val base = when {
      // A crop takes priority: zoom is the crop's width over its height.
      cropResult != null -> (cropResult.end - cropResult.start) / (cropResult.bottom - cropResult.top)
      // With no fit, zoom stays null if any photo's rounded ratio differs from the current photo's
      // ratio.
      fitState.value == null && !photosState.value!!.all {
        roundedDim(it.width).toFloat() / roundedDim(it.height).toFloat() == ratio
      } -> null
      else -> ratio
    }
    zoomState.value = base
  }
}
