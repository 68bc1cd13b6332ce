/*
 * Lays out the convert screen and holds the choice rules behind it. The top-level helpers decide
 * what a tap on a format or compression chip picks. SettingRow reads the state, shows the chosen
 * images, the format chips, the PDF combine check box and the compression chips, and turns each
 * tap into a ConvertEvent for state.eventSink. The chips and the check box keep no selection of
 * their own. They show what the state holds, so a choice appears only after the state changes.
 */
package app.ui.sections

import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.convert.FileSize
import app.convert.Image2
import app.convert.ImageFormat
import app.convert.PdfStrategy
import app.ui.components.AppTopBar
import app.ui.components.CheckboxWithText
import app.ui.imgcompress.ImageCard
import com.lansavia.image.compressor.R
import java.util.Locale

/** The formats the screen offers, in the order shown, two per row. */
val convertFormats: List<ImageFormat> = listOf(ImageFormat.Jpg, ImageFormat.Png, ImageFormat.Webp, ImageFormat.Pdf())

/** The compression choices; with none chosen the work keeps full quality and size. */
val convertCompressOptions: List<FileSize> = listOf(FileSize.LargeSize, FileSize.MediumSize, FileSize.SmallSize)

/** The choice [this] stands for the chosen format's kind: a PDF is the PDF choice, combined or not. */
fun ImageFormat.isChoiceOf(selected: ImageFormat): Boolean = this::class == selected::class

/** The format a tap on [format] chooses: the chosen PDF keeps its strategy. */
fun chooseFormat(format: ImageFormat, selected: ImageFormat): ImageFormat = if (format.isChoiceOf(selected)) selected else format

/** Only a PDF of more than one image can be combined into one document. */
fun ImageFormat.canCombine(imageCount: Int): Boolean = this is ImageFormat.Pdf && imageCount > 1

/** A tap on the chosen compression clears it. */
fun chooseCompression(option: FileSize, selected: FileSize?): FileSize? = if (option == selected) null else option

/** The chosen images in a row, then their count and total size. */
@Composable
fun ChosenImages(images: LazyPagingItems<Image2>, totalImages: Int, totalSize: Long) {
    // Reading images[index] hands back the loaded item. A slot whose item is not loaded yet gives
    // null and draws nothing.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The cards ignore taps and are never marked selected; they only show what will be
        // converted.
        items(images.itemCount) { index ->
            images[index]?.let { ImageCard(it, Modifier.size(72.dp), selected = false, onClick = {}) }
        }
    }
    // Turns the byte total into a short, locale-aware size string for the summary line.
    val size = Formatter.formatShortFileSize(LocalContext.current, totalSize)
    // The count and the formatted size fill the two placeholders of the convert_images string.
    Text(stringResource(R.string.convert_images, totalImages, size))
}

/** The convert screen: the images, the format, the PDF combine choice, the compression, Continue. */
@Composable
fun SettingRow(state: ConvertPhotoFormatState, modifier: Modifier) {
    // Read once so the chip section, the combine check and the cast below all work from the same
    // format.
    val format = state.selectedImageFormat
    // The Continue button sits in the bottom bar, so it stays in view while the settings column
    // scrolls.
    Scaffold(
        modifier = modifier,
        topBar = {
            AppTopBar(
                { Text(stringResource(R.string.feature_convert)) },
                navigationIcon = {
                    IconButton(onClick = { state.eventSink(ConvertEvent.PopBackStack) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        bottomBar = {
            Button(onClick = { state.eventSink(ConvertEvent.Continue) }, modifier = Modifier.padding(16.dp).testTag("continue")) {
                Text(stringResource(R.string.common_action_continue))
            }
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            ChosenImages(state.images, state.totalImages, state.totalSize)
            // Draws the format chips for the current format and passes taps straight to the event
            // sink.
            ConvertFormatRenderer.Section(format, state.eventSink)
            // The combine check appears only for a PDF of several images. A PDF of 3 images shows
            // it; a PDF of 1 image or a JPG of 3 does not.
            if (format.canCombine(state.totalImages)) {
                // canCombine has already required a Pdf, so this cast cannot fail here.
                val combined = (format as ImageFormat.Pdf).strategy == PdfStrategy.Combined
                // The lambda captures combined from this composition, so a tap sends the opposite
                // of what is currently shown.
                CheckboxWithText(combined, stringResource(R.string.convert_combine_pdf), {
                    // Combined becomes Separated; any other strategy becomes Combined.
                    val strategy = if (combined) PdfStrategy.Separated else PdfStrategy.Combined
                    state.eventSink(ConvertEvent.ImageFormatChanged(ImageFormat.Pdf(strategy)))
                }, CheckboxDefaults.colors())
            }
            Text(stringResource(R.string.convert_compression), style = MaterialTheme.typography.titleMedium)
            // The chips wrap onto a new line when they do not fit in one row.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Tapping the selected chip sends null through chooseCompression, which turns
                // compression off. Tapping another chip sends that option.
                convertCompressOptions.forEach { option ->
                    FilterChip(
                        selected = option == state.selectedCompressOption,
                        onClick = { state.eventSink(ConvertEvent.CompressOptionChanged(chooseCompression(option, state.selectedCompressOption))) },
                        label = { Text(stringResource(compressOptionLabels.getValue(option))) },
                    )
                }
            }
        }
    }
}

/**
 * Each entry of convertCompressOptions needs a label here, because getValue throws for a missing
 * key.
 */
private val compressOptionLabels = mapOf<FileSize, Int>(
    FileSize.LargeSize to R.string.file_size_large,
    FileSize.MediumSize to R.string.file_size_medium,
    FileSize.SmallSize to R.string.file_size_small,
)

/** The format choices of [ConvertFormatRenderer.Section]; each takes half a row. */
@Composable
fun FlowRowScope.Content(imageFormat: ImageFormat, eventSink: (ConvertEvent) -> Unit) {
    // Selection compares format kinds, so a chosen PDF of either strategy lights the PDF chip.
    // Tapping that chip resends the chosen PDF with its strategy through chooseFormat.
    convertFormats.forEach { format ->
        FilterChip(
            selected = format.isChoiceOf(imageFormat),
            onClick = { eventSink(ConvertEvent.ImageFormatChanged(chooseFormat(format, imageFormat))) },
            label = { Text(format.label.uppercase(Locale.ROOT)) },
            modifier = Modifier.weight(1f),
        )
    }
}
