/*
 * Composables for the language screen. TopBar hands a back callback and a fixed title to the
 * shared scaffold. LanguageContent lays out a material scaffold whose list is driven by both the
 * current LocalLanguage and the screen state. contentPadding is computed once, when the object is
 * initialized.
 */
package language

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.convert.Language
import app.list.LanguageListContent
import app.ui.providers.LocalLanguage
import app.ui.Scaffold
import app.ui.TopBarContent
import androidx.compose.material3.Scaffold as MaterialScaffold

object LanguageScreenComponents {

    val contentPadding: PaddingValues

    init {
        // start, top, end, bottom
        val horizontal = 24f
        val vertical = 14f
        // With these values the padding is 24 dp at start and end and 14 dp at top and bottom.
        contentPadding = PaddingValues(horizontal.dp, vertical.dp, horizontal.dp, vertical.dp)
    }

    @Composable
    fun TopBar(onBackClick: () -> Unit) {
        Scaffold(
            title = LanguageConstants.PresenterOptions,
            navigationIcon = TopBarStringRes(onBackClick, 0)
        )
    }

    @Composable
    fun LanguageContent(state: LanguageState, modifier: Modifier) {
        // The list is built from the language read from LocalLanguage, not from the state.
        val appLanguage: Language = LocalLanguage.current

        MaterialScaffold(
            modifier,
            TopBarContent(state, 1),
            LanguageConstants.LanguageOptions,
            content = LanguageListContent(1, appLanguage, state),
        )
    }


}
