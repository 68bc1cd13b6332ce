/*
 * Draws one selectable card per entry in imageFormats, marks the card equal to
 * selectedImageFormat, and reports a tapped card through onFormatSelected.
 */
package advanced

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import components.renderCard
import app.convert.ImageFormat
import java.util.Locale

public class ImageFormatChipsContent(
  private val selectedImageFormat: ImageFormat,
  private val onFormatSelected: (ImageFormat) -> Unit
) {
  @Composable
  fun FlowRowScope.Content() {
    // Each card gets an equal weight, so cards in the same row split its width evenly.
    imageFormats.forEach { format ->
      val selected = format == selectedImageFormat
      // With no key, the upper-cased label is computed once per position in the loop and not on
      // each recomposition.
      val title = remember { format.label.uppercase(Locale.ROOT) }
      renderCard(
        modifier = Modifier.weight(1f, true),
        selected = selected,
        title = title,
        onClick = remember(onFormatSelected, format) { { onFormatSelected(format) } },
      )
    }
  }
}
