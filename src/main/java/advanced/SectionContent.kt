/*
 * Shows the format heading above a wrapping grid of format cards. Selection is passed straight
 * through to ImageFormatChipsContent, which draws the cards and reports taps through
 * onFormatSelected.
 */
package advanced

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.lansavia.image.compressor.R
import app.convert.ImageFormat

public class SectionContent(
  private val selectedImageFormat: ImageFormat,
  private val onFormatSelected: (ImageFormat) -> Unit
) {
  @Composable
  fun ColumnScope.Content() {
    Text(
      text = stringResource(R.string.format),
      style = MaterialTheme.typography.titleMedium,
      color = MaterialTheme.colorScheme.onSurface
    )
    // With at most two items per row and each card weighted equally, every card takes half a row,
    // and an odd last card takes the whole row.
    FlowRow(
      modifier = Modifier.padding(top = 12.dp),
      horizontalArrangement = Arrangement.spacedBy(10.dp),
      verticalArrangement = Arrangement.spacedBy(15.dp),
      maxItemsInEachRow = 2,
    ) {
      // with brings the class's extension Content into scope, and the FlowRow lambda supplies the
      // FlowRowScope that Content needs for Modifier.weight.
      with(
        ImageFormatChipsContent(
          selectedImageFormat,
          onFormatSelected = onFormatSelected
        )
      ) {
        Content()
      }
    }

  }
}
