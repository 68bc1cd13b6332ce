/*
 * Circuit UI for the home screen; it draws nothing itself and passes state and modifier to
 * HomeActions.HomeScreenContent.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class HomeScreenUi : Ui<HomeState> {
    @Composable
    override fun Content(
        state: HomeState,
        modifier: Modifier
    ) {
        HomeActions.HomeScreenContent(state, modifier)
    }
}
