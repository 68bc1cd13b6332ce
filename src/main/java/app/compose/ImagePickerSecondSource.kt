/*
 * Connects the image picker's presenter to its job objects and draws the picker's pages, folder
 * list, selection bar and partial-access notice. Three presenter extensions each build a job from
 * their arguments (ToggleImageSelection, FolderImagesLoader or DismissLoadingAction) and invoke it
 * at once. ImagePickerPage decides what a pager page shows from state.folderImages. Page 1 without
 * an opened folder lists folders; otherwise an image grid is shown, and every tap leaves as an
 * ImagePickerEvent through onEvent. The selection bar shows the count and size its caller passes
 * and marks Continue as guide target 0.
 */
package app.compose

import android.content.Context
import android.text.format.Formatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.convert.Folder
import app.convert.Image
import app.showcase.ShowcaseTargetFactory
import app.ui.imgcompress.ClickableCard
import com.lansavia.image.compressor.R
import kotlinx.coroutines.CoroutineScope
import settings.PresenterServices
import ui.images.grid.ImagesTab

/*
 * Source form of the image picker's parts that the first commit holds only as calls or decompiled
 * code: the pager's pages (ImagePickerPage), the selection bar (ImagePickerBottomSheet, after
 * app/ui/imgcompress/SelectionSheet.kt) and the presenter's calls into its jobs.
 */

/** Toggles the tapped image under the selection rules (ToggleImageSelection). */
internal suspend fun ImagePickerPresenter.canSelectOrShowMessage(
    event: ImagePickerEvent.ImageClicked,
    selectedImages: SnapshotStateList<Image>,
    scope: CoroutineScope,
    context: Context,
    isPremium: Boolean,
    snackbarHostState: SnackbarHostState,
    settings: PresenterServices,
    isVisualSelected: MutableState<Boolean>,
    selectionCount: MutableState<Int?>,
) = ToggleImageSelection(
    selectedImages, event, this, scope, context, isPremium, snackbarHostState, settings, isVisualSelected, selectionCount,
)()

/** Selects (or clears) every image, or every image of folder [folderId] (FolderImagesLoader). */
internal suspend fun ImagePickerPresenter.selectAll(
    selectedImages: SnapshotStateList<Image>,
    visualSelected: MutableState<Boolean>,
    selectAllFlag: MutableState<Boolean>,
    folderId: Long?,
) = FolderImagesLoader(ImagePickerEvent.SelectAll(folderId), this, selectedImages, selectAllFlag, visualSelected)()

/** Marks the picker's guide as seen and hides it. */
internal suspend fun ImagePickerPresenter.showIntro(showGuide: MutableState<Boolean>) =
    DismissLoadingAction(this, showGuide)()

/**
 * showSnackbar suspends until the message is dismissed or times out, so a caller awaiting this
 * waits that long.
 */
internal suspend fun ImagePickerPresenter.showMessage(snackbarHostState: SnackbarHostState, message: String) {
    snackbarHostState.showSnackbar(message)
}

/** Page 0: every image. Page 1: the folders, or the images of the opened folder. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ImagePickerPage(
    page: Int,
    state: ImagePickerState,
    scrollBehavior: TopAppBarScrollBehavior,
    onEvent: (ImagePickerEvent) -> Unit,
) {
    // Copied to a local so the null checks below can smart-cast it.
    val folderImages = state.folderImages
    // Page 1 with no opened folder shows the folder list and returns before the grid is built.
    if (page == 1 && folderImages == null) {
        FolderList(state.folders, onEvent)
        return
    }
    // Page 0 uses the image items the state already holds. Any other page collects the opened
    // folder's image flow here, during composition, and gets null when no folder is open.
    val images = if (page == 0) state.images else folderImages?.images?.collectAsLazyPagingItems()
    // A cell is marked while its image is in state.selectedImages; the grid only reports taps, and
    // toggling is left to whoever handles ImageClicked.
    ImagesTab(
        modifier = Modifier.fillMaxSize(),
        images = images,
        isSelected = { it in state.selectedImages },
        selectionEnabled = true,
        onImageClicked = { onEvent(ImagePickerEvent.ImageClicked(it)) },
    ) {
        // With a folder open on page 1, a back row heads the grid; tapping it sends FolderClicked
        // with no folder.
        if (page == 1 && folderImages != null) {
            // maxLineSpan makes the header cover every column, whatever the grid's column count.
            item(span = { GridItemSpan(maxLineSpan) }) {
                Row(
                    Modifier.fillMaxWidth().clickable { onEvent(ImagePickerEvent.FolderClicked(null)) }.padding(8.dp)
                        .testTag("folder_back"),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    Text(folderImages.folder.name, Modifier.padding(start = 8.dp), style = MaterialTheme.typography.titleMedium)
                }
            }
        }
    }
}

/**
 * Folders are drawn as 56 dp cards, and a tap sends FolderClicked with that folder; a null paging
 * source gives an empty list.
 */
@Composable
private fun FolderList(folders: LazyPagingItems<Folder>?, onEvent: (ImagePickerEvent) -> Unit) {
    LazyColumn(
        Modifier.fillMaxSize().testTag("folders_tab"),
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (folders != null) {
            // Reading folders[index] also lets the pager know which item was shown so it can load
            // more; a slot that is still null draws nothing.
            items(folders.itemCount) { index ->
                val folder = folders[index] ?: return@items
                ClickableCard(folder, Modifier.height(56.dp)) { onEvent(ImagePickerEvent.FolderClicked(folder)) }
            }
        }
    }
}

/** The selection's count and size, a clear button and Continue (the guide's target 0). */
@Composable
internal fun ShowcaseTargetFactory.ImagePickerBottomSheet(count: Int, size: () -> Long, onClear: () -> Unit, onContinue: () -> Unit) {
    // The context is needed by Formatter.formatFileSize, which writes the byte count in the device
    // locale's units.
    val context = LocalContext.current
    BottomAppBar(containerColor = MaterialTheme.colorScheme.primary) {
        IconButton(onClick = onClear) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.img_compress_screen_label_clearAll))
        }
        Column {
            Text(stringResource(R.string.img_compress_screen_info_item_selected, count), style = MaterialTheme.typography.titleMedium)
            // size is a lambda, so the total is worked out whenever this text composes, not when
            // the bar's caller runs.
            Text(Formatter.formatFileSize(context, size()), style = MaterialTheme.typography.bodyMedium)
        }
        // The weighted spacer pushes Continue to the end of the bar.
        Spacer(Modifier.weight(1f))
        // applyTarget(0) ties Continue to the guide's target 0, the spot the picker's single guide
        // page points at.
        TextButton(onClick = onContinue, modifier = Modifier.testTag("continue").applyTarget(0)) {
            Text(stringResource(R.string.common_action_continue), color = MaterialTheme.colorScheme.onPrimary)
        }
    }
}

/** Tells that the app sees only the photos the user picked, with a button to pick others. */
@Composable
internal fun PartialAccessBar(onChange: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).testTag("partial_access"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text takes the leftover width, so a long message wraps instead of pushing the button
        // off the row.
        Text(stringResource(R.string.label_partial_access), Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        TextButton(onClick = onChange) { Text(stringResource(R.string.action_change_selected_photos)) }
    }
}
