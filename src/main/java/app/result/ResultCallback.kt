/*
 * Back-button callback that forwards a pop-back-stack event to the state's event sink.
 */
package app.result

class ResultCallback(
    private val state: ResultState
) : () -> Unit {
    override fun invoke() {
        state.eventSink(ResultEvent.PopBackStackEvent)
    }
}
