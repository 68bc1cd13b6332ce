package language

import app.convert.Language

/**
 * Events the language screen sends through LanguageState.eventSink.
 */
sealed interface LanguageEvent : ga.b_2 {
    data object PopBackStack : LanguageEvent
    data class ChangeAppLanguage(val appLanguage: Language) : LanguageEvent
}
