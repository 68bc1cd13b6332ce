/*
 * Picks the navigator for the screen back stack, which always starts at HomeScreen. When enabled
 * is false, it builds an ad-aware navigator from the factory, routes pops past the root to the
 * activity's back dispatcher and installs a back handler only while the stack holds more than one
 * screen. When enabled is true, it uses the plain Circuit navigator. It throws
 * IllegalStateException if no back-dispatcher owner exists in the composition.
 */
package app.ui.host

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ads.navigation.InterstitialAdNavigator
import app.screen.HomeScreen
import com.slack.circuit.backstack.rememberSaveableBackStack
import com.slack.circuit.foundation.NavigableCircuitContent
import com.slack.circuit.foundation.rememberCircuitNavigator
import com.slack.circuit.runtime.Navigator

internal class BackStackContent(
    private val navigation: InterstitialAdNavigator.NavigatorFactory,
) {

    @Composable
    fun Content(enabled: Boolean) {
        val backstack = rememberSaveableBackStack(HomeScreen)

        val navigator: Navigator
        if (!enabled) {
            val factory = navigation
            val context = LocalContext.current
            val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                ?: throw IllegalStateException("No OnBackPressedDispatcherOwner found, unable to handle root navigation pops.")
            // Keyed on the dispatcher, so a new owner gives a new root-pop callback; a back press
            // at the root then reaches the activity.
            val onRootPop = remember<() -> Unit>(onBackPressedDispatcher) { onBackPressedDispatcher::onBackPressed }
            // Remembered with no keys: the factory runs only on the first composition, and later
            // changes to context or the root-pop callback do not reach this navigator.
            val adNavigator = remember { factory.create(B0.findActivity(context), backstack, onRootPop) }
            val onBack = remember<() -> Unit> { { adNavigator.pop() } }
            BackHandler(enabled = backstack.size > 1, onBack = onBack)
            navigator = adNavigator
        } else {
            navigator = rememberCircuitNavigator(backstack)
        }
        NavigableCircuitContent(navigator, backstack)
    }
}
