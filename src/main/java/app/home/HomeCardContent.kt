/*
 * Draws the home card: a header row with the latest-revisions title and an underlined edit link,
 * then a horizontally scrolling row of revision items built by LatestRevisionsContent. Clicks on
 * the link reach the presenter only through state.eventSink.
 */
package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.lansavia.image.compressor.R

@Composable
fun HomeCardContent(state: HomeState) {
    Column(modifier = Modifier.padding(bottom = 5.dp)) {
        Row(
            modifier = Modifier.padding(
                start = 22.dp,
                top = 17.dp,
                end = 18.dp,
                bottom = 4.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the title all the width left over, which pushes the edit link to the
            // end of the row.
            Text(
                text = stringResource(R.string.latest_revisions_title),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.labelLarge
            )
            // Keying remember on state rebuilds the click lambda whenever a new HomeState arrives,
            // so a click always sends SeeAllEvteNo to the current eventSink.
            Text(
                text = stringResource(R.string.edit),
                modifier = Modifier.clickable(onClick = remember(state) { { state.eventSink(HomeEvent.SeeAllEvteNo) } }),
                color = MaterialTheme.colorScheme.primary,
                textDecoration = TextDecoration.Underline,
                style = MaterialTheme.typography.titleSmall
            )
        }
        // The item content is also remembered per state; the state and the number 4 are passed to
        // LatestRevisionsContent as they stand.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = remember(state) { LatestRevisionsContent(state, 4) }
        )
    }
}
