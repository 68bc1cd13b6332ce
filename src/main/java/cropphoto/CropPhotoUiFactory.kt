package cropphoto

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screen.CropPhotoScreen
import ga.ScreenContext
import ja.Screen
import ka.ScreenRenderer

class CropPhotoUiFactory : ScreenRenderer.ScreenRendererFactory {

    /**
     * Holds no state, so a fresh instance per create() call is harmless.
     */
    class CropPhotoUi() : ScreenRenderer<CropPhotoState> {

        @Composable
        override fun render(state: CropPhotoState, modifier: Modifier) {

            CropPhotoContent(
                state = (state), modifier = modifier
            )
        }
    }

    /**
     * A renderer is returned only for CropPhotoScreen; null otherwise.
     */
    override fun create(screen: Screen, context: ScreenContext): ScreenRenderer<*>? {
        return if (screen is CropPhotoScreen) {
            CropPhotoUi()
        } else {
            null
        }
    }
}
