/*
 * Shows the resolution overlay and stores the user's choice in editState. Two of its actions open
 * a second overlay: one for custom width and height, one for a percent slider. Any dismissal
 * leaves the state untouched.
 */
package app.editor.presenter

import androidx.compose.runtime.MutableState
import app.convert.Image2
import app.convert.PageSize2
import app.compressor.ui.ProgressSliderContent
import app.compressor.ui.ResizeAction
import app.compressor.ui.ResolutionEvent
import app.compressor.ui.ResolutionItem
import app.compressor.ui.ResolutionPicker
import app.compressor.ui.SliderResult
import app.editor.session.EditSession
import com.slack.circuit.overlay.OverlayHost

suspend fun AssistedEditPhotoPresenter.runEditAction(
    recordResult: Image2?,
    useCase: OverlayHost,
    loadState: MutableState<List<Image2>?>,
    editState: MutableState<EditSession?>,
    selectedState: MutableState<PageSize2.Custom?>,
    sliderValue: MutableState<Float?>,
) {
    // Does nothing until images are loaded and a reference image exists, because that image's size
    // seeds the custom picker.
    if (loadState.value == null || recordResult == null) return

    when (val action = useCase.show(ResolutionItem(
        session         = editState.value,
        pageSize    = selectedState.value,
    ))) {
        is ResizeAction.Save -> {
            editState.value = action.resolution
        }

        ResizeAction.CustomWidthHeight -> {
            // An existing custom size is reused as the picker's start. Any other page size falls
            // back to the reference image's width and height, for example 4000 by 3000.
            val current = editState.value?.pageSize as? PageSize2.Custom

            when (val res = useCase.show(
                ResolutionPicker(current ?: PageSize2.Custom(recordResult.width, recordResult.height), sliderValue.value)
            )) {
                is ResolutionEvent.ChangeResolution -> {
                    editState.value = EditSession(pageSize = res.resolution)
                }
                ResolutionEvent.Dismiss -> Unit
            }
        }

        ResizeAction.CustomPercent -> {
            val scaled = editState.value?.pageSize as? PageSize2.Scaled
            // A previous scaled size seeds the slider; otherwise it starts from null.
            when (val resolution = useCase.show(ProgressSliderContent(scaled?.scale))) {
                is SliderResult.Save -> {
                    // Builds a new EditSession rather than changing the old one.
                    editState.value = EditSession(PageSize2.Scaled(scale = resolution.value))
                }
                SliderResult.Dismiss -> Unit
            }
        }

        ResizeAction.Dismiss -> Unit
    }
}
