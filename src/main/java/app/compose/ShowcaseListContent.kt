/*
 * Builds the picker's bottom bar: a column with the mode selector and, only while some images are
 * selected, a bottom sheet. The sheet shows the selection count, with select-all, deselect-all and
 * clear actions on the shared ImagePickerState.
 */
package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import selection.ImagePickerBottomSheet
import app.showcase.ShowcaseTargetFactory
import app.ui.ModeSelector

class ShowcaseListContent(
    val state: ImagePickerState,
    val showcaseScope: ShowcaseTargetFactory,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? { val capturedTarget = p1 as Composer; val _flg = p2 as Int; if (capturedTarget.shouldExecute((_flg and 3) != 2, _flg and 1)) { Column { ModeSelector()
    if (state.selectedImages.isNotEmpty()) {
        // The sheet and no-sheet cases use different replace-group keys, and the single
        // endReplaceGroup closes either one.
        capturedTarget.startReplaceGroup(627475084)
        ImagePickerBottomSheet(showcaseScope = showcaseScope,
    modifier = null,
    mediaCount = state.selectedImages.size,
    onSelectAll = capturedTarget.cache(capturedTarget.changed(state)) { { CollectAction.selectAll(state) } },
    onDeselectAll = capturedTarget.cache(capturedTarget.changed(state)) { { CollectAction.deselectAll(state) } },
    onClear = capturedTarget.cache(capturedTarget.changed(state)) { { CollectAction.clear(state) } }, capturedTarget, 0)
    } else {
        capturedTarget.startReplaceGroup(621933121)
    }
    capturedTarget.endReplaceGroup() } } else capturedTarget.skipToGroupEnd(); return Unit }
}
