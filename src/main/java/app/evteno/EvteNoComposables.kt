/*
 * Renders the history screen from EvteNoState. The paged list mixes day titles and result rows;
 * back and taps leave only as events through state.eventSink. A tap on a row and on its arrow both
 * call the same onClick, so both open the same result.
 */
package app.evteno

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.itemKey
import app.ads.adaptive.LocalThemeState
import app.convert.RevisionEntity
import app.convert.RevisionListItem
import app.convert.content
import app.convert.formattedSize
import app.text.rememberDateText
import app.ui.BackButton
import app.ui.RemoteImage
import app.ui.components.AppTopBar
import com.lansavia.image.compressor.R
import java.io.File

/** The history screen: results newest first under their day's title; a tap opens the preview. */
@Composable
fun EvteNoScreen(state: EvteNoState, modifier: Modifier) {
    Scaffold(
        modifier = modifier,
        topBar = {
            AppTopBar(
                title = { Text(stringResource(R.string.history_title)) },
                navigationIcon = { BackButton { state.eventSink(EvteNoEvent.PopBackStack) } },
            )
        },
    ) { padding ->
        val revisions = state.revisions
        LazyColumn(
            modifier = Modifier.padding(padding).testTag("revisions"),
            verticalArrangement = Arrangement.spacedBy(LocalThemeState.current.itemSpacing),
        ) {
            // Keys come from each item's id, and titles and results share that key space; Compose
            // requires keys to be unique, so a title's id must never equal a result's.
            items(revisions.itemCount, key = revisions.itemKey { it.id }) { index ->
                when (val item = revisions[index]) {
                    is RevisionListItem.Title -> Text(
                        rememberDateText { item.time },
                        Modifier.padding(horizontal = LocalThemeState.current.horizontalPadding),
                        style = MaterialTheme.typography.titleSmall,
                    )
                    is RevisionListItem.Item -> RevisionItem(Modifier, item.item) {
                        // The event carries the revision id, not the list index.
                        state.eventSink(EvteNoEvent.ImageClicked(item.item.id))
                    }
                    // A page not loaded yet shows nothing.
                    null -> Unit
                }
            }
        }
    }
}

/** One result: thumbnail, file name and size; a tap anywhere calls [onClick]. */
@Composable
fun RevisionItem(modifier: Modifier, revision: RevisionEntity, onClick: () -> Unit) {
    Row(
        modifier.fillMaxWidth().clickable(onClick = onClick)
            .padding(horizontal = LocalThemeState.current.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(LocalThemeState.current.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The thumbnail is the output file once one is written, else the input path.
        RemoteImage({ File(revision.content) }, Modifier.size(56.dp))
        // weight(1f) takes the width left over, keeping the arrow at the row's end.
        Column(Modifier.weight(1f)) {
            // Without a newName the input's last path segment is shown, e.g. "/sdcard/a/photo.jpg"
            // gives "photo.jpg".
            Text(revision.newName ?: File(revision.path).name, style = MaterialTheme.typography.bodyLarge)
            // The size line is left out while newSize is null; 1536 bytes shows as "1.5 KB".
            revision.formattedSize()?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
        ActionButton(Modifier, onClick)
    }
}

/** The arrow at a row's end that opens the result. */
@Composable
fun ActionButton(modifier: Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The icon carries no description of its own.
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
    }
}
