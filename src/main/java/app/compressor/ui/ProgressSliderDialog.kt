package app.compressor.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.lansavia.image.compressor.R
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import kotlin.math.roundToInt

/**
 * Source form of ProgressSliderContent.kt (decompiled, with its slider StorageHeaderContent.java,
 * OK button StorageCounterContent.java and percent label TextPercentageDrawer.kt): the percent slider; a null
 * initialProgress starts at the slider's 1% minimum, OK saves the value, dismissing sends Dismiss.
 */
class ProgressSliderContent(val initialProgress: Float?) : Overlay<SliderResult> {
    @Composable
    override fun Content(navigator: OverlayNavigator<SliderResult>) {
        val progress = remember { mutableFloatStateOf(initialProgress ?: 0.01f) }
        AlertDialog(
            onDismissRequest = { navigator.finish(SliderResult.Dismiss) },
            confirmButton = {
                TextButton(onClick = { navigator.finish(SliderResult.Save(progress.floatValue)) }) { Text(stringResource(android.R.string.ok)) }
            },
            title = { Text(stringResource(R.string.resize_custom_percent)) },
            text = {
                Column {
                    Text("${(progress.floatValue * 100).roundToInt()}%")
                    Slider(value = progress.floatValue, onValueChange = { progress.floatValue = it }, valueRange = 0.01f..1f)
                }
            },
        )
    }
}
