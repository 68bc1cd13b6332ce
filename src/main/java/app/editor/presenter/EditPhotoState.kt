/*
 * Immutable snapshot of the editor screen that the presenter hands to the UI. User actions go back
 * through `eventSink`.
 */
package app.editor.presenter

import androidx.paging.compose.LazyPagingItems
import app.convert.Image
import app.convert.PageSize2
import app.convert.ResizeMode
import app.screen.CropResult
import com.slack.circuit.runtime.CircuitUiState

/**
 * `resolution` is null until an edit session exists. `showGuide` is already reduced from a
 * nullable flag to a plain boolean.
 */
data class EditPhotoState(
    val images: LazyPagingItems<Image>,
    val isBatchEdit: Boolean,
    val image: Image?,
    val showGuide: Boolean,
    val cropResult: CropResult?,
    val fitStrategy: ResizeMode?,
    val resolution: PageSize2?,
    val eventSink: (EditEvent) -> Unit,
) : CircuitUiState
