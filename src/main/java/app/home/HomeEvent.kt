/*
 * Lists the events the home UI sends to HomeEventHandler. Actions with no arguments are data
 * objects, and data classes carry a chosen tool, a permission result, a pager index or a target
 * screen, so the handler's when covers each case.
 */
package app.home

import app.convert.PhotoTool
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen

sealed interface HomeEvent : CircuitUiEvent {
    data class PermissionIsGranted(
        val isGranted: Boolean
    ) : HomeEvent

    data class ActionClicked(val action: PhotoTool) : HomeEvent
    data object UpgradeToPremium : HomeEvent
    data object ContactUs : HomeEvent
    data object RateApp : HomeEvent
    data object ShareApp : HomeEvent
    data object ManageSubscriptions : HomeEvent
    data object PremiumFeature : HomeEvent
    data object IntroFinished : HomeEvent
    data object SeeAllEvteNo : HomeEvent
    data class ImageClicked(val index: Int) : HomeEvent
    data class NavigateTo(val screen: Screen) : HomeEvent
}
