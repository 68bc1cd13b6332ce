package app.ui.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitContext as ScreenContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui as ScreenRenderer
import app.screen.ConvertPhotoFormatScreen

public class ConvertPhotoFormatUiFactory : ScreenRenderer.Factory {
    
    /**
     * Only ConvertPhotoFormatScreen gets a renderer, and any other screen yields null.
     */
    override fun create(screen: Screen, context: ScreenContext): ScreenRenderer<*>? {
        return when (screen) {
            is ConvertPhotoFormatScreen -> ConvertPhotoFormatUi()
            else -> null
        }
    }
    
    class ConvertPhotoFormatUi : ScreenRenderer<ConvertPhotoFormatState> {
        
        @Composable
        override fun Content(state: ConvertPhotoFormatState, modifier: Modifier) {
            // All drawing goes to SettingRow with the full state.
            return SettingRow(state, modifier)
        }
    }
}
