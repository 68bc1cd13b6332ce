package app.ui2

/**
 * The state of a premium screen, as premium.PremiumUiDelegate hands it to its callbacks.
 */
sealed class PremiumUiState<out SS> {
    object Loading : PremiumUiState<Nothing>()
    class Success<SS>(val value: SS) : PremiumUiState<SS>()
    object Error : PremiumUiState<Nothing>()
}

/**
 * A one-off event of a premium screen: open [target] (and close this screen), or close it.
 */
sealed class PremiumUiEvent {
    class StartActivity(val target: Class<*>) : PremiumUiEvent()
    object Close : PremiumUiEvent()
}
