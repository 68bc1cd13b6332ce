/*
 * Gives Circuit the compress-photo UI for an AdvancedCompressPhotoScreen and returns null for
 * every other screen.
 */
package advanced

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import app.screen.AdvancedCompressPhotoScreen

public class AdvancedCompressPhotoUiFactory : Ui.Factory {
  override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when (screen) {
    is AdvancedCompressPhotoScreen -> AdvancedCompressPhotoContent()
    else -> null
  }
}
