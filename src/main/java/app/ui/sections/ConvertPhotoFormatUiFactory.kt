package app.ui.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.presenter.Screen
import app.presenter.ScreenContext
import app.presenter.ScreenRenderer
import app.screen.ConvertPhotoFormatScreen

public class ConvertPhotoFormatUiFactory : ScreenRenderer.ScreenRendererFactory {
    
    /**
     * Only ConvertPhotoFormatScreen gets a renderer, and any other screen yields null.
     */
    override fun createUi(screen: Screen, context: ScreenContext): ScreenRenderer<*>? {
        return when (screen) {
            is ConvertPhotoFormatScreen -> ConvertPhotoFormatUi()
            else -> null
        }
    }
    
    class ConvertPhotoFormatUi : ScreenRenderer<ConvertPhotoFormatState> {
        
        @Composable
        override fun render(state: ConvertPhotoFormatState, modifier: Modifier) {
            // All drawing goes to SettingRow with the full state.
            return SettingRow(state, modifier)
        }
    }
}
