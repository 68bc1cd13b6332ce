package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.ScreenRenderer

class HomeScreenUi : ScreenRenderer<HomeState> {
    @Composable
    override fun render(
        state: HomeState,
        modifier: Modifier
    ) {
        // Holds no state of its own and passes the modifier through unchanged.
        HomeScreenContent(state, modifier)
    }
}
