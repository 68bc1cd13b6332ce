package cropphoto

import androidx.compose.runtime.MutableState
import app.convert.Option
import app.crop.CropState
import app.screen.CropResult

private class CropPhotoEventHandler(
    private val presenter: CropPhotoPresenter,
    private val videoCropperState: CropState,
    private val selectedAspectRatioState: MutableState<Option>
) : (CropPhotoEvent) -> Unit {
    override fun invoke(event: CropPhotoEvent) {
        when (event) {
            CropPhotoEvent.PopBackStack -> {
                presenter.navigator.navigate(null)
            }

            CropPhotoEvent.Save -> {
                with(videoCropperState) {
                    val rect = cropRect
                    val fullRect =
                        maxRect
                    // Width and height come from maxRect, not the selection; for example, maxRect
                    // left 0, right 1080 gives width 1080.
                    val overallWidth = maxRect.right - maxRect.left
                    val overallHeight = maxRect.bottom - maxRect.top
                    // True only when the selection equals maxRect exactly; any inset makes it
                    // false.
                    val isFull = (rect == fullRect)
                    presenter.navigator.navigate(
                        CropResult(
                            top = rect.top,
                            bottom = rect.bottom,
                            right = rect.right,
                            left = rect.left,
                            width = overallWidth,
                            height = overallHeight,
                            isFull = isFull
                        )
                    )
                }
            }

            is CropPhotoEvent.AspectRatioChanged -> {
                // Only the selection state changes here; present() reads the new value on the next
                // recomposition.
                selectedAspectRatioState.value = event.aspectRatio
            }
        }
    }
}
