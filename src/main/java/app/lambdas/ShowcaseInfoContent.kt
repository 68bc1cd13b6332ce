/*
 * Draws the info strip under the pager. The left column shows the name, date and size of the
 * revision held in currentImage, and the right side shows a current/total page counter. The text
 * comes from currentImage, not from the pager page, so it keeps the last loaded revision while the
 * current page is a placeholder. The counter can therefore move ahead of the text.
 */
package app.lambdas

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.convert.RevisionEntity
import app.text.rememberDateText
import app.ads.adaptive.LocalThemeState as LocalAppDimensions
import app.convert.content
import app.convert.date
import app.convert.formattedSize

@Composable
fun ShowcaseInfoContent(
    pagerState: PagerState,
    state: ShowcaseState,
    currentImage: MutableState<RevisionEntity?>,
) {
    Row(
        modifier = Modifier.padding(horizontal = LocalAppDimensions.current.contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            val imageEntity = currentImage.value
            if (imageEntity != null) {
                val path = imageEntity.content
                Text(
                    if (path != null) path.substringAfterLast("/0", path) else "",
                    style = MaterialTheme.typography.titleSmall,
                )
                Spacer(Modifier.height(6.dp))
                // Date and size, separated when both are present
                val details = buildString {
                    // Date and size give "date  -  size", size alone gives just the size, and
                    // neither gives an empty line.
                    if (imageEntity.date != null) {
                        append(rememberDateText { imageEntity.date })
                        if (imageEntity.formattedSize() != null) {
                            append("  -  ")
                        }
                    }
                    if (imageEntity.formattedSize() != null) {
                        append(imageEntity.formattedSize())
                    }
                }
                Text(details, style = MaterialTheme.typography.bodyMedium)
            }
        }
        Spacer(Modifier.width(15.dp))
        // currentPage is zero-based, so the first of 12 pages reads "1/12"; the total comes from
        // state, not from the loaded item count.
        Text((pagerState.currentPage + 1).toString() + "/" + state.total)
    }
}
