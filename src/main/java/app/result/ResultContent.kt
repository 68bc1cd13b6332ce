/*
 * Stacks the result bottom bar above a banner and routes bar clicks to a ResultEventHandler that
 * is remembered per flag and state.
 */
package app.result

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.AppBanner

class ResultContent(
    private val isEnabled: Boolean,
    private val state: ResultState
) {
    @Composable
    operator fun invoke() {
        Column {
            // isEnabled is passed to the handler as its isFirstLoad flag.
            ResultBottomBar(
                remember(isEnabled, state) { ResultEventHandler(isEnabled, state) }
            )

            AppBanner()
        }
    }
}
