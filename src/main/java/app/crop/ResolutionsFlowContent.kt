/*
 * Emits one equally weighted chip per resolution into the flow row, then a final custom chip.
 * Fixed chips report their resolution straight to onResolutionChanged. The custom chip instead
 * launches the picker flow on the given scope.
 */
package app.crop

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.convert.Image2
import app.convert.PageSize2
import app.convert.PageSize2.Custom
import app.convert.PageSize2.Original
import app.presenter.UseCaseRunner
import app.ui.OptionChip
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.ResolutionsFlowContent(
    onResolutionChanged: (PageSize2) -> Unit,
    resolver: UseCaseRunner,
    imageSize: Image2?,
    selectedResolution: PageSize2?,
    scope: CoroutineScope,
) {
    // With no image size the preset list is shown; otherwise the standard list is shown.
    val resolutions =
        if (imageSize == null) presetResolutions.value else customResolutions.value

    resolutions.forEach { resolution ->
        val selected = resolution == selectedResolution
        // A chip is selected only when its resolution equals selectedResolution. The custom chip
        // below is selected for any Custom value instead.
        OptionChip(
            modifier = Modifier.weight(1f),
            selected = selected,
            label = when (resolution) {
                // Original uses a fixed string. Other entries build their label from the image
                // size wrapped as a Custom, or from null when there is no image.
                Original -> stringResource(R.string.resolution_original)
                else -> resolution.label(
                    imageSize?.let { Custom(it.width, it.height) },
                    true,
                )
            }
        ) {
            onResolutionChanged(resolution)
        }
    }
    OptionChip(
        modifier = Modifier.weight(1f),
        selected = selectedResolution is Custom,
        label = stringResource(R.string.resolution_custom)
    ) {
        // The picker runs asynchronously, so this click returns before any choice is made.
        scope.launchResolutionSelection(
            resolver = resolver,
            imageSize = imageSize,
            selected = selectedResolution,
            onResolutionChanged = onResolutionChanged
        )
    }
}
