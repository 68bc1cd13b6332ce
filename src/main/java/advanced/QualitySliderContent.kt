/*
 * Shows the quality heading and a row with a percentage text field and a slider, both bound to the
 * same 0..1 quality value. Typed text is turned back into a fraction and passed to
 * onQualityChange, so the caller owns the value and passes the new one back in.
 */
package advanced

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import androidx.compose.ui.res.stringResource
import com.lansavia.image.compressor.R
import components.renderInputField

public class QualitySliderContent(private val quality: Float, private val onQualityChange: (Float) -> Unit) {
  @Composable
  fun ColumnScope.Content() {
    Text(
      text = stringResource(R.string.quality),
      style = MaterialTheme.typography.titleMedium,
      color = MaterialTheme.colorScheme.onSurface
    )
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Zero is shown as an empty field instead of "0". Otherwise the fraction is shown as a whole
      // percentage, so 0.8 becomes "80" and 0.456 rounds to "46".
      val progressValue = if (quality == 0f) ""
      else (quality.times(100)).roundToInt().toString()
      // Input is divided by 100 and clamped, so "150" gives 1.0, "-5" gives 0.0, and text that is
      // not a number gives 0.0.
      renderInputField(
        value = progressValue,
        onValueChanged = {
          // The typed percentage goes back to the 0..1 scale.
          onQualityChange(((it.toFloatOrNull() ?: 0.0f) / 100).coerceIn(0f, 1f))
        },
        modifier = Modifier
          .widthIn(min = 100.dp, max = 300.dp)
          .weight(0.5f, false),
        fieldName =  stringResource(R.string.level),
        outlineColor = MaterialTheme.colorScheme.outlineVariant,
      )
      Spacer(modifier = Modifier.width(10.dp))
      // The slider's 0..1 range matches the stored scale, so it shows the same value as the field
      // without converting it.
      Slider(
        value = quality,
        onValueChange = onQualityChange,
        modifier = Modifier.weight(1f, true),
        enabled = false,
        valueRange = 0f..1f,
        colors = SliderDefaults.colors(inactiveTrackColor = MaterialTheme.colorScheme.outlineVariant),
      )
    }
  }
}
