/*
 * Immutable UI state for Circuit. Its paging fields may be null, selectedImages is a snapshot list
 * that changes in place, and user actions go back through eventSink.
 */
package app.compose

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.paging.compose.LazyPagingItems
import app.convert.Folder
import app.convert.Image2
import app.folder.FolderImages
import com.slack.circuit.runtime.CircuitUiState

public data class ImagePickerState(
    val images: LazyPagingItems<Image2>?,
    val folderImages: FolderImages?,
    val folders: LazyPagingItems<Folder>?,
    val selectedImages: SnapshotStateList<Image2>,
    val isSelectedAll: Boolean,
    val isVisualSelected: Boolean,
    val showGuide: Boolean,
    val currentFolderSelected: Boolean,
    val eventSink: Function1<ImagePickerEvent, Unit>
) : CircuitUiState {

}
