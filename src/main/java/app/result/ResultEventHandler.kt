/*
 * Turns a bottom-bar click into a result event.
 */
package app.result

import app.ui.BottomBarAction

class ResultEventHandler(
    private val isFirstLoad: Boolean,
    private val state: ResultState
) : (BottomBarAction) -> Unit {
    override fun invoke(btnAction: BottomBarAction) {
        val isPremium = btnAction.isPremium
        val eventSink = state.eventSink

        // A premium action sends its own event only when the flag is true. Otherwise it sends
        // PremiumFeatureEvent instead.
        if (isPremium && !isFirstLoad) {
            eventSink(ResultEvent.PremiumFeatureEvent)
        } else {
            eventSink(btnAction.event as ResultEvent)
        }
    }
}
