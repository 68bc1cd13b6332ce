/*
 * Maps a ConvertPhotoFormatScreen to its Ui and returns null for other screens. The Ui hands the
 * whole state and modifier to SettingRow.
 */
package app.ui.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import app.screen.ConvertPhotoFormatScreen

public class ConvertPhotoFormatUiFactory : Ui.Factory {
    
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        // A new ConvertPhotoFormatUi is made on each call, and it has no fields, so every instance
        // behaves the same.
        return when (screen) {
            is ConvertPhotoFormatScreen -> ConvertPhotoFormatUi()
            else -> null
        }
    }
    
    class ConvertPhotoFormatUi : Ui<ConvertPhotoFormatState> {
        
        @Composable
        override fun Content(state: ConvertPhotoFormatState, modifier: Modifier) {
            return SettingRow(state, modifier)
        }
    }
}
