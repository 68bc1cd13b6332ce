/*
 * Draws the advanced compress screen from an AdvancedCompressPhotoState and turns each tap into an
 * AdvancedCompressPhotoEvent sent to the state's eventSink. Nothing here writes state; a choice
 * shows as selected only once a new state arrives with it. The bottom Compress button sends Save,
 * and the close action in the top bar sends PopBackStack. The Crop button appears only while
 * state.image is set.
 */
package advanced

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compressor.ui.resizeDefaults
import app.convert.ImageFormat
import app.convert.PageSize2
import app.ui.components.AppTopBar
import app.ui.components.CheckboxWithText
import app.ui.sections.ChosenImages
import com.lansavia.image.compressor.R
import components.renderCard

/** The formats advanced compress writes, two per row. */
val imageFormats: List<ImageFormat> = listOf(ImageFormat.Jpg, ImageFormat.Png, ImageFormat.Webp)

/**
 * The advanced compress screen: the images, the resolution, the format, the quality, keep EXIF,
 * crop (one image only) and Compress. Its top bar has no navigation icon, so the close button
 * stands in its actions.
 */
@Composable
fun AdvancedCompressPhotoScreenContent(state: AdvancedCompressPhotoState, modifier: Modifier = Modifier) {
    // Read once, so every callback below sends to the sink of the state this composition drew.
    val sink = state.eventSink
    Scaffold(
        modifier = modifier,
        topBar = {
            AppTopBar(
                { Text(stringResource(R.string.feature_advanced_compression)) },
                actions = { with(TopBarNavigationIcon(true) { sink(AdvancedCompressPhotoEvent.PopBackStack) }) { Content() } },
            )
        },
        bottomBar = {
            Button(onClick = { sink(AdvancedCompressPhotoEvent.Save) }, modifier = Modifier.padding(16.dp).testTag("compress")) {
                Text(stringResource(R.string.compress))
            }
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            ChosenImages(state.images, state.totalImages, state.totalSize)
            // With several images there is no preview image, so the button is left out; the
            // handler also ignores Crop when its own image is null.
            if (state.image != null) {
                OutlinedButton(onClick = { sink(AdvancedCompressPhotoEvent.Crop) }) { Text(stringResource(R.string.edit_crop)) }
            }
            Text(stringResource(R.string.resolution), style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurface)
            // At most three cards share a row, and their equal weights split each row's width
            // between them.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(10.dp), maxItemsInEachRow = 3) {
                // Presets come from resizeDefaults. A card is highlighted when it equals
                // state.selectedResolution, and Original gets its own label instead of
                // describe(null, false).
                resizeDefaults.value.forEach { resolution ->
                    renderCard(
                        modifier = Modifier.weight(1f),
                        selected = resolution == state.selectedResolution,
                        title = if (resolution is PageSize2.Original) stringResource(R.string.resize_original) else resolution.describe(null, false),
                        onClick = { sink(AdvancedCompressPhotoEvent.ResolutionChanged(resolution)) },
                    )
                }
            }
            // Content() runs with the section object as receiver; each control reports its new
            // value as an event rather than writing state.
            with(SectionContent(state.selectedImageFormat) { sink(AdvancedCompressPhotoEvent.ImageFormatChanged(it)) }) { Content() }
            with(QualitySliderContent(state.quality) { sink(AdvancedCompressPhotoEvent.QualityChanged(it)) }) { Content() }
            // The tap sends the negation of state.saveEXIF as last composed, so each tap flips
            // whatever the checkbox currently shows.
            CheckboxWithText(state.saveEXIF, stringResource(R.string.keep_exif), {
                sink(AdvancedCompressPhotoEvent.SaveExifChanged(!state.saveEXIF))
            }, CheckboxDefaults.colors())
        }
    }
}
