/*
 * Renders one pager page by index. A full-height BoxWithConstraints passes its scope, the pager
 * data and the index to BoxConstraintsContent, which lays out the page's grid.
 */
package app.crop

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.data.PagerItems

class PagerItemContent(
    private val pagerState: PagerItems,
) {
    @Composable
    operator fun invoke(scope: PagerScope, it: Int) {
        BoxWithConstraints(modifier = Modifier.fillMaxHeight()) {
            BoxConstraintsContent(pagerState, it)(this)
        }
    }
}
