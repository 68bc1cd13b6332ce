package language

import app.screen.LanguageScreen
import androidx.compose.runtime.Composable

class LanguageUiFactory : ka.a_2.a_3 {

    /**
     * Returns null for screens other than LanguageScreen. Otherwise it builds a new LanguageUi on
     * each call.
     */
    override fun a(screen: ja.b_2, context: ga.a_2): ka.a_2<*>? = when (screen) {
        is LanguageScreen -> LanguageUi()
        else -> null
    }

    /**
     * Stateless; draws only from the given state and modifier.
     */
    class LanguageUi : ka.a_2<LanguageState> {
        @Composable
        override fun a(state: LanguageState, modifier: w0.i_2) {
            LanguageScreenComponents.LanguageContent(state, modifier)
        }
    }

}
