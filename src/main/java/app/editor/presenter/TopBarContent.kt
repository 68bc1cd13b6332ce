/*
 * Top-bar button that runs the given callback and is tagged for UI tests. It uses the showcase
 * scope to mark the button as a showcase target.
 */
package app.editor.presenter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.showcase.IntroShowcaseScope
import app.ui.TextButton

@Composable
internal fun RowScope.TopBarContent(
    showcaseScope: IntroShowcaseScope,
    onClick: () -> Unit,
) {
    val text = stringResource(2131952249)
    TextButton(
        modifier = with(showcaseScope) {
            // A test tag is set for UI tests, and the button is passed to introShowcaseTarget with
            // index 0.
            Modifier.testTag(tag = "process_button").introShowcaseTarget(0)
        },
        resId = 2131230979,
        text = text,
        onClick = onClick,
    )
}
