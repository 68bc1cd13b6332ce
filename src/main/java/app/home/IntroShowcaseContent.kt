/*
 * Lays out the intro showcase as a Scaffold whose top bar is IntroShowcaseTitle and whose body is
 * IntroShowcaseHint; the extension receiver is passed to the hint, and isVisible reaches both.
 */
package app.home

import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.showcase.ShowcaseTargetFactory
import kotlinx.coroutines.CoroutineScope

@Composable
fun ShowcaseTargetFactory.IntroShowcaseContent(
    modifier: Modifier,
    state: HomeState,
    scope: CoroutineScope,
    drawerState: DrawerState,
    isVisible: Boolean
) {
    Scaffold(
        modifier = modifier,
        topBar = { IntroShowcaseTitle(state, scope, drawerState, isVisible) },
        content = { IntroShowcaseHint(state, this@IntroShowcaseContent, isVisible) }
    )
}
