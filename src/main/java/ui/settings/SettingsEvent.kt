/*
 * These are the user actions the settings UI sends through SettingsState.eventSink. The
 * presenter's exhaustive when must handle every object listed here.
 */
package ui.settings

import com.slack.circuit.runtime.CircuitUiEvent

sealed interface SettingsEvent : CircuitUiEvent {
    data object OpenLanguageSettings : SettingsEvent
    data object OpenPersonalizedAds : SettingsEvent
    data object OpenManageSubscriptions : SettingsEvent
    data object OpenPrivacyPolicy : SettingsEvent
    data object OpenTermsOfService : SettingsEvent
    data object PopBackStack : SettingsEvent
}
