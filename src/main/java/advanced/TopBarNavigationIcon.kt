/*
 * Draws a close text button that calls onNavigationClick, but only when showNavigationIcon is
 * true.
 */
package advanced

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.TextButton
import androidx.compose.ui.res.stringResource
import com.lansavia.image.compressor.R

public class TopBarNavigationIcon(private val showNavigationIcon: Boolean, private val onNavigationClick: () -> Unit) {
  @Composable
  fun RowScope.Content() {
    // When the flag is false, nothing is drawn and the slot stays empty.
    if (showNavigationIcon) {
      TextButton(
        resId = R.drawable.ic_close,
        text = stringResource(R.string.close),
        onClick = onNavigationClick,
      )
    }
  }
}
