package app.compressor.ui

import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt

// Empty input clears the height text, non-numeric input leaves both fields untouched,
// and a number also updates the width when scaling is enabled.
internal class SizeTextUpdater(
    private val picker: ResolutionPicker,
    private val enabled: MutableState<Boolean>,
    private val widthText: MutableState<String>,
    private val heightText: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        val scale = picker.scale
        val isEnabled = enabled.value

        // Each branch yields width and height text, and null keeps the current value. With scale
        // 1.5, "200" sets width to "300" and height to "200".
        val (widthUpdate, heightUpdate) =
            if (text.isEmpty()) {
                null to ""
            } else if (text.toIntOrNull() == null) {
                // Values outside Int range are rejected here too.
                null to null
            } else if (scale != null && isEnabled) {
                (scale * text.toInt()).roundToInt().toString() to text
            } else {
                null to text
            }

        widthText.value = widthUpdate ?: widthText.value
        heightText.value = heightUpdate ?: heightText.value
    }

}
