/*
 * Lays out one pager page's grid items in a FlowRow with 2 dp gaps between items and between rows,
 * limited to three rows. The page index and the BoxWithConstraintsScope are handed on to
 * PagerGridItems together with the pager data.
 */
package app.crop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.data.PagerItems

class BoxConstraintsContent(
    private val pagerState: PagerItems,
    private val it: Int,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val spacing = 2f
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(spacing.dp),
            verticalArrangement = Arrangement.spacedBy(spacing.dp),
            maxLines = 3,
            overflow = FlowRowOverflow.Visible,
        ) {
            // PagerGridItems is built and then called at once with this FlowRow's scope, so the
            // items it emits become children of this row.
            PagerGridItems(scope, pagerState, it)(this)
        }
    }
}
