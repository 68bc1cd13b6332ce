package app.compressor.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.convert.FileSize
import app.convert.PageSize2
import app.convert.ResizeMode
import app.editor.session.EditSession
import com.github.skydoves.colorpicker.compose.ColorPickerController
import com.github.skydoves.colorpicker.compose.HsvColorPicker
import com.lansavia.image.compressor.R
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import kotlin.math.roundToLong

/*
 * Dialog bodies the edit dialogs call (ResolutionItem, ResolutionPicker, StrategyItem, SaveDialog)
 * and the compress-option overlay of ProcessResultStep, written after their callers.
 */

/** A row with a radio button; a tap anywhere on it calls [onClick]. */
@Composable
internal fun BackgroundOption(selected: Boolean, label: String, trailing: @Composable () -> Unit = {}, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        Text(label, Modifier.weight(1f))
        trailing()
    }
}

@Composable
internal fun PrimaryButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier) { Text(text) }
}

/** Resize presets (resizeDefaults), then custom width × height and custom percent. */
@Composable
internal fun ResolutionDialogContent(scope: OverlayNavigator<ResizeAction>, item: ResolutionItem) {
    Surface(shape = MaterialTheme.shapes.medium) {
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.edit_resize), style = MaterialTheme.typography.titleLarge)
            resizeDefaults.value.forEach { size ->
                BackgroundOption(
                    selected = item.session?.pageSize == size,
                    label = if (size is PageSize2.Original) stringResource(R.string.resize_original) else size.describe(item.pageSize, true),
                    onClick = { scope.finish(ResizeAction.Save(EditSession(size))) },
                )
            }
            TextButton(onClick = { scope.finish(ResizeAction.CustomWidthHeight) }) { Text(stringResource(R.string.resize_custom_size)) }
            TextButton(onClick = { scope.finish(ResizeAction.CustomPercent) }) { Text(stringResource(R.string.resize_custom_percent)) }
        }
    }
}

@Composable
internal fun ResolutionDialogTitle() {
    Text(stringResource(R.string.resize_custom_size))
}

/**
 * Source form of ActionBar.kt (decompiled): width and height fields and, when a ratio is known,
 * the keep-ratio checkbox; with the ratio linked, a new width sets the height (WidthTextUpdater)
 * and a new height sets the width (SizeTextUpdater).
 */
@Composable
internal fun ResolutionFields(picker: ResolutionPicker, linked: MutableState<Boolean>, widthText: MutableState<String>, heightText: MutableState<String>) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
            value = widthText.value,
            onValueChange = WidthTextUpdater(picker, linked, widthText, heightText),
            label = { Text(stringResource(R.string.resize_width)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.testTag("width"),
        )
        OutlinedTextField(
            value = heightText.value,
            onValueChange = SizeTextUpdater(picker, linked, widthText, heightText),
            label = { Text(stringResource(R.string.resize_height)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.testTag("height"),
        )
        if (picker.scale != null) {
            Row(Modifier.clickable { linked.value = !linked.value }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = linked.value, onCheckedChange = null)
                Text(stringResource(R.string.resize_keep_ratio))
            }
        }
    }
}

/**
 * The width field's handler (kind 0 of ActionHandler.kt, decompiled): empty text clears the width,
 * text that is no number is ignored, and with the ratio linked a number also sets the height to
 * width / scale, so 300 at a scale of 1.5 gives 200.
 */
internal class WidthTextUpdater(
    private val picker: ResolutionPicker,
    private val linked: MutableState<Boolean>,
    private val widthText: MutableState<String>,
    private val heightText: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text.isEmpty()) {
            widthText.value = ""
            return
        }
        val number = text.toIntOrNull() ?: return
        widthText.value = text
        val scale = picker.scale
        if (scale != null && linked.value) heightText.value = (number / scale).roundToLong().toString()
    }
}

/** Sends the typed size; empty or zero sides send nothing (decompiled: StorageToolbarContent.java). */
@Composable
internal fun ResolutionConfirmButton(widthText: MutableState<String>, heightText: MutableState<String>, listener: OverlayNavigator<ResolutionEvent>) {
    TextButton(onClick = {
        val width = widthText.value.toIntOrNull() ?: 0
        val height = heightText.value.toIntOrNull() ?: 0
        if (width > 0 && height > 0) listener.finish(ResolutionEvent.ChangeResolution(PageSize2.Custom(width, height)))
    }) { Text(stringResource(android.R.string.ok)) }
}

/**
 * How a size of another ratio is reached: fit (with a background), crop or stretch (decompiled
 * pieces: the Surface in StorageListContent.java, the Stretch picture in StorageFooterContent.java).
 */
@Composable
internal fun StrategyDialogContent(item: StrategyItem, scope: OverlayNavigator<Event>) {
    Surface(shape = MaterialTheme.shapes.medium) {
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.fit_strategy), style = MaterialTheme.typography.titleLarge)
            TextButton(onClick = { scope.finish(Event.Save(ResizeMode.Fit(item.aspectRatio, null))) }) { Text(stringResource(R.string.fit_strategy_fit)) }
            TextButton(onClick = { scope.finish(Event.Save(ResizeMode.Crop)) }) { Text(stringResource(R.string.fit_strategy_crop)) }
            TextButton(onClick = { scope.finish(Event.Save(ResizeMode.Stretch)) }) { Text(stringResource(R.string.fit_strategy_stretch)) }
        }
    }
}

/** skydoves HSV picker; OK sends the picked colour. */
@Composable
internal fun ColorPickerDialog(initial: Int, controller: ColorPickerController, onDismiss: () -> Unit, onPick: (Int) -> Unit) {
    val picked = remember { mutableFloatStateOf(0f) }
    var color = remember { arrayOf(Color(initial)) }
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(Modifier.padding(20.dp)) {
                HsvColorPicker(
                    modifier = Modifier.fillMaxWidth().padding(10.dp).testTag("color_picker"),
                    controller = controller,
                    initialColor = Color(initial),
                    onColorChanged = { envelope -> color[0] = envelope.color; picked.floatValue += 1f },
                )
                TextButton(onClick = { onPick(color[0].toArgb()) }) { Text(stringResource(android.R.string.ok)) }
            }
        }
    }
}

/** Result of SaveOverlayRenderer: the chosen compression, or Dismiss. */
sealed interface OverlayAction {
    data class Save(val option: FileSize) : OverlayAction
    data object Dismiss : OverlayAction
}

/** The editor's compress option: large, medium or small output. */
class SaveOverlayRenderer(val current: FileSize?) : Overlay<OverlayAction> {
    @Composable
    override fun Content(navigator: OverlayNavigator<OverlayAction>) {
        Dialog(onDismissRequest = { navigator.finish(OverlayAction.Dismiss) }) {
            Surface(shape = MaterialTheme.shapes.medium) {
                Column(Modifier.padding(20.dp)) {
                    Text(stringResource(R.string.edit_compress), style = MaterialTheme.typography.titleLarge)
                    listOf(FileSize.LargeSize to R.string.compress_large, FileSize.MediumSize to R.string.compress_medium, FileSize.SmallSize to R.string.compress_small).forEach { (size, label) ->
                        BackgroundOption(selected = current == size, label = stringResource(label), onClick = { navigator.finish(OverlayAction.Save(size)) })
                    }
                }
            }
        }
    }
}

/** Resize presets: 75, 50, 33, 40 and 25 percent, then the original size (DefaultsProvider kind 3). */
fun createResizeDefaults(): List<PageSize2> = listOf(
    PageSize2.Scaled(0.75f), PageSize2.Scaled(0.5f), PageSize2.Scaled(0.33f), PageSize2.Scaled(0.4f), PageSize2.Scaled(0.25f), PageSize2.Original,
)
