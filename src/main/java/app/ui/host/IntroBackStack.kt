package app.ui.host

import androidx.compose.runtime.Composable
import app.screen.IntroFirstScreen
import com.slack.circuit.backstack.rememberSaveableBackStack
import com.slack.circuit.foundation.NavigableCircuitContent
import com.slack.circuit.foundation.rememberCircuitNavigator

/** The intro's screens: a back stack rooted at the first intro screen. */
@Composable
internal fun IntroBackStack() {
    val backstack = rememberSaveableBackStack(IntroFirstScreen)
    val navigator = rememberCircuitNavigator(backstack)
    NavigableCircuitContent(navigator, backstack)
}
