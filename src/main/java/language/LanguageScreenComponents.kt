package language

import G.m0_2
import androidx.compose.runtime.Composable
import app.convert.Language
import app.initializers.LazyInitializer
import app.list.LanguageListContent
import app.presenter.LocalTimer
import app.ui.Scaffold
import app.ui.TopBarContent
import g0.q2_2

object LanguageScreenComponents {

    /**
     * Built on first access only, then reused.
     */
    val lazyValue = lazy(LazyInitializer(4))

    val contentPadding: m0_2

    init {
        // start, top, end, bottom
        val horizontal = 24f
        val vertical = 14f
        // 24 on start and end, 14 on top and bottom.
        contentPadding = m0_2(horizontal, vertical, horizontal, vertical)
    }

    @Composable
    fun TopBar(onBackClick: () -> Unit) {
        // Uses the shared PresenterOptions so the top bar matches the other option set.
        Scaffold(
            presenterOptions = LanguageConstants.PresenterOptions,
            title = TopBarStringRes(onBackClick, 0)
        )
    }

    @Composable
    fun LanguageContent(state: LanguageState, modifier: w0.i_2) {
        // The list is built from the language read from LocalTimer, not from the state.
        val appLanguage: Language = LocalTimer.current

        q2_2.a(
            modifier,
            TopBarContent(state, 1),
            LanguageConstants.LanguageOptions,
            content = LanguageListContent(1, appLanguage, state),
        )
    }


}
