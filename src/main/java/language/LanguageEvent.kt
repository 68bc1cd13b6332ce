/*
 * Events the language screen sends: leaving the screen, or switching to a chosen app language.
 */
package language

import app.convert.Language
import com.slack.circuit.runtime.CircuitUiEvent

sealed interface LanguageEvent : CircuitUiEvent {
    data object PopBackStack : LanguageEvent
    data class ChangeAppLanguage(val appLanguage: Language) : LanguageEvent
}
