/*
 * Turns crop-screen events into effects. Back pops the navigator, a ratio change writes the shared
 * selected-ratio state, and Save pops with a CropResult built from the crop rectangle and the
 * image bounds.
 */
package cropphoto

import androidx.compose.runtime.MutableState
import app.convert.Option
import app.crop.CropState
import app.screen.CropResult

internal class CropPhotoEventHandler(
    private val presenter: CropPhotoPresenter,
    private val videoCropperState: CropState,
    private val selectedAspectRatioState: MutableState<Option>
) : (CropPhotoEvent) -> Unit {
    override fun invoke(event: CropPhotoEvent) {
        when (event) {
            CropPhotoEvent.PopBackStack -> {
                presenter.navigator.pop()
            }

            CropPhotoEvent.Save -> {
                with(videoCropperState) {
                    // The crop rectangle's left and right become start and end, while width and
                    // height come from the full bounds and not from the crop.
                    val rect = getCropRect()
                    val fullRect =
                        getBounds()
                    val overallWidth = fullRect.right - fullRect.left
                    val overallHeight = fullRect.bottom - fullRect.top
                    // Uses exact Rect equality. For example, bounds of (0, 0, 400, 300) with an
                    // identical crop give isFull true, width 400 and height 300, but any float
                    // difference gives false.
                    val isFull = (rect == fullRect)
                    presenter.navigator.pop(
                        CropResult(
                            top = rect.top,
                            bottom = rect.bottom,
                            end = rect.right,
                            start = rect.left,
                            width = overallWidth,
                            height = overallHeight,
                            isFull = isFull
                        )
                    )
                }
            }

            is CropPhotoEvent.AspectRatioChanged -> {
                // Writing the MutableState makes the presenter recompose and emit a new
                // CropPhotoState with this ratio.
                selectedAspectRatioState.value = event.aspectRatio
            }
        }
    }
}
