/*
 * Shows the compress-photo screen in Circuit by passing its state and modifier on to
 * AdvancedCompressPhotoScreenContent.
 */
package advanced

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.ui.Ui

public class AdvancedCompressPhotoContent : Ui<CircuitUiState> {
  @Composable
  override fun Content(state: CircuitUiState, modifier: Modifier) {
    // The state must be an AdvancedCompressPhotoState, because this cast throws for any other
    // state type.
    AdvancedCompressPhotoScreenContent(state as AdvancedCompressPhotoState, modifier = modifier)
  }
}
