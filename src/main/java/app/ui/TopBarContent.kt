package app.ui

import androidx.compose.runtime.Composable
import language.LanguageEvent
import language.LanguageScreenComponents
import language.LanguageState

/** The language screen's top bar slot (kind 1): its back sends [LanguageEvent.PopBackStack]. */
fun TopBarContent(state: LanguageState, kind: Int): @Composable () -> Unit = {
    LanguageScreenComponents.TopBar(onBackClick = { state.eventSink(LanguageEvent.PopBackStack) })
}
