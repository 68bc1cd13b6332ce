/*
 * Wraps the compare screen in a Scaffold with the top and bottom bars, passing the showcase
 * factory and enabled flag down to the body.
 */
package app.compare

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.showcase.ShowcaseTargetFactory
import app.ui.components.CompareTopBar

/** The compare screen scaffold, shown inside the intro showcase. */
@Composable
public fun CompareState.IntroShowcaseContent(
    showcase: ShowcaseTargetFactory,
    enabled: Boolean,
    modifier: Modifier,
) {
    // The same modifier goes both to the Scaffold and to ComparePaddingContent, where it sizes the
    // showcase target. The test tag identifies the screen.
    Scaffold(
        modifier = modifier.testTag("compare_screen").navigationBarsPadding(),
        topBar = { CompareTopBar(this) },
        bottomBar = { CompareBottomBar() },
    ) { padding ->
        ComparePaddingContent(
            padding = padding,
            showcase = showcase,
            enabled = enabled,
            modifier = modifier,
        )
    }
}
