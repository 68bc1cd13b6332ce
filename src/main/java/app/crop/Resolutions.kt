/*
 * Lists the resolution choices and opens a picker for a custom one. The composable Resolutions
 * puts ResolutionsFlowContent inside a ResolutionCard and hands it a scope tied to this
 * composition plus the UseCaseRunner from LocalUseCaseRunner. Choosing custom calls
 * launchResolutionSelection, which launches the suspending Resolutions overload. That overload
 * runs a ResolutionPicker through the runner and forwards only a ChangeResolution result to
 * onResolutionChanged.
 */
package app.crop

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.compressor.ui.ResolutionEvent
import app.compressor.ui.ResolutionPicker
import app.convert.Image2
import app.convert.PageSize2
import app.convert.PageSize2.*
import app.presenter.LocalUseCaseRunner
import app.presenter.UseCaseRunner
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Both lists are built on the first read of value. The preset list is used when there is no image
 * size.
 */
internal val presetResolutions = lazy { persistentListOf<PageSize2>(Original, A5) }
internal val customResolutions = lazy {
    persistentListOf<PageSize2>(
        Original,
        Standard(FHD), Standard(QHD), Standard(UHD4K)
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Resolutions(
    imageSize: Image2?,
    selectedResolution: PageSize2?,
    onResolutionChanged: (PageSize2) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val resolver = LocalUseCaseRunner.current
    ResolutionCard(spacing = 6f) {
        FlowRow(content = {
            ResolutionsFlowContent(
                onResolutionChanged,
                resolver,
                imageSize,
                selectedResolution,
                scope
            )
        })
    }
}

private suspend fun Resolutions(
    resolver: UseCaseRunner,
    imageSize: Image2?,
    selected: PageSize2?,
    onResolutionChanged: (PageSize2) -> Unit,
) {
    // Only a Custom selection becomes the picker's starting resolution; any other selection is
    // passed as null. The aspect ratio is width over height, so 1920x1080 gives about 1.78. It is
    // null when there is no image.
    when (val result = resolver.execute(
        ResolutionPicker(
            selectedResolution = (selected as? Custom),
            selectedAspectRatio = imageSize?.let { it.width.toFloat() / it.height },
        )
    )) {
        is ResolutionEvent.ChangeResolution -> onResolutionChanged(result.resolution)
        // Dismiss leaves the current selection unchanged.
        ResolutionEvent.Dismiss -> {}
    }
}

internal fun CoroutineScope.launchResolutionSelection(
    resolver: UseCaseRunner,
    imageSize: Image2?,
    selected: PageSize2?,
    onResolutionChanged: (PageSize2) -> Unit,
) {
    // The job belongs to the caller's scope. With rememberCoroutineScope, it is cancelled when
    // Resolutions leaves the composition.
    launch {
        Resolutions(
            resolver = resolver,
            imageSize = imageSize,
            selected = selected,
            onResolutionChanged = onResolutionChanged,
        )
    }
}
