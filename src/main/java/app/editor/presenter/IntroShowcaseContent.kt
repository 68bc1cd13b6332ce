/*
 * Builds the editor scaffold inside an intro showcase scope. The top bar sends Continue, the
 * bottom bar sends the action events, and the body is a horizontal row of image previews.
 */
package app.editor.presenter

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.convert.Image
import app.showcase.IntroShowcaseScope
import app.ui.AppBottomNavigationBar
import app.ui.components.AppTopBar

@Composable
internal fun IntroShowcaseScope.IntroShowcaseContent(
    modifier: Modifier,
    state: EditPhotoState,
    images: LazyPagingItems<Image>,
) {
    // Saved under a name because the nested lambdas run with other receivers, and TopBarContent
    // needs this scope to mark its button.
    val showcaseScope = this
    Scaffold(
        modifier = modifier.navigationBarsPadding(),
        topBar = {
            AppTopBar(
                actions = {
                    TopBarContent(showcaseScope) { state.eventSink(EditEvent.Continue) }
                },
            )
        },
        bottomBar = {
            AppBottomNavigationBar {
                // The bottom bar only needs the batch flag and the sink, not the whole state.
                BottomNavigationBarContent(state.isBatchEdit, state.eventSink)
            }
        },
        content = { padding ->
            LazyRow(modifier = Modifier.padding(padding)) {
                // The row length follows the paging item count, so items appear as pages load.
                items(images.itemCount) { index ->
                    ImageItemsContent(index, images, state)
                }
            }
        },
    )
}
