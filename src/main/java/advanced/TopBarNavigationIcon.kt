package advanced

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import components.TextButton
import compat.stringResource

/**
 * Close button for the top bar row. It invokes onNavigationClick.
 */
public class TopBarNavigationIcon(private val showNavigationIcon: Boolean, private val onNavigationClick: () -> Unit) {
  @Composable
  fun RowScope.Content() {
    if (!showNavigationIcon) {
      TextButton(
        icon = R.drawable.ic_close,
        contentDescription = stringResource(R.string.close),
        onClick = onNavigationClick,
      )
    }
  }
}
