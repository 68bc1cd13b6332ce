/*
 * A two-argument function object whose meaning depends on kind. Kind 0 is a composable body that
 * shows a revision label. Any other kind moves one edge of a crop rectangle by a delta.
 */
package app.lambdas

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.res.stringResource
import app.convert.RevisionEntity
import app.crop.CropState
import com.lansavia.image.compressor.R

internal class ShowcaseDialogContent(private val captured: Any?, private val kind: Int) : (Any?, Any?) -> Any? {

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // When the change bits show that nothing changed and skipping is allowed, the
                // whole group is skipped instead of emitting the label again.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val ctx = captured as RevisionEntity?
                    val label: @Composable () -> Unit = {
                    val text = if (ctx != null && ctx.mimeType == "application/pdf") {
                        "PDF"
                    } else {
                        stringResource(R.string.ds_label_app_revisions_format)
                    }
                    Text(text)
                    }
                    @Suppress("UNCHECKED_CAST")
                    (label as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val isLeftEdge = p1 as Boolean
                val delta = p2 as Float
                val cropState = captured as CropState
                // true moves the left edge and false moves the bottom edge; the delta is added, so
                // left 10 with delta 5 becomes 15. updateCrop always receives true as its second
                // argument.
                if (isLeftEdge) {
                    cropState.updateCrop(
                        cropState.getCropRect().copy(left = cropState.getCropRect().left + delta),
                        true
                    )
                } else {
                    cropState.updateCrop(
                        cropState.getCropRect().copy(bottom = cropState.getCropRect().bottom + delta),
                        true
                    )
                }
            }
        }
        return Unit
    }
}
