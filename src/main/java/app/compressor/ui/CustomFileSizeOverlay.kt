/*
 * Asks for a custom target file size in a dialog and ends with Save, holding the number and unit,
 * or with Dismiss when the dialog is closed. The entry starts from the current custom size, or
 * blank in kilobytes. On Save the entry is turned into bytes with factors of 1000, and any unit
 * other than Kilobyte counts as thousands of kilobytes. It is accepted only when it reaches two
 * percent of totalSize; otherwise a snackbar inside the dialog names the minimum in kilobytes. The
 * overlay's result comes only through navigator.finish.
 */
package app.compressor.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.convert.FileSize
import app.convert.SizeUnit
import com.lansavia.image.compressor.R
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

/** What the custom-size overlay ends with: the size entered, or nothing. */
sealed interface FileSizeOverlayAction {
    /**
     * Holds the number as typed with its unit, not the byte figure used for the check.
     */
    data class Save(val option: FileSize.CustomFileSize) : FileSizeOverlayAction
    data object Dismiss : FileSizeOverlayAction
}

/**
 * Source form of the custom file size dialog (decompiled parts: StorageDialogContent,
 * StorageDialogBody, StorageSizeCalculator, StorageUnitLabel, StorageProgressWrapper): a size and its unit, starting from [current]; the
 * size must reach 2 % of [totalSize] (bytes of the selected images), else a snackbar names the
 * minimum in KB.
 */
class CustomFileSizeOverlay(
    private val current: FileSize.CustomFileSize?,
    @JvmField val totalSize: Long,
) : Overlay<FileSizeOverlayAction> {

    @Composable
    override fun Content(navigator: OverlayNavigator<FileSizeOverlayAction>) {
        // Read during composition, because the click handler below cannot read LocalContext but
        // needs it for getString.
        val context = LocalContext.current
        // The click handler cannot suspend, so the suspending showSnackbar is launched in this
        // scope, which lives as long as the dialog.
        val scope = rememberCoroutineScope()
        // The dialog keeps a host of its own, drawn in its Box, so messages appear inside the
        // dialog window.
        val snackbarHost = remember { SnackbarHostState() }
        // A whole number such as 500f prints as "500.0" and starts as "500"; other values keep
        // their decimals, and no current size starts empty.
        val sizeText = remember { mutableStateOf(current?.value?.toString()?.removeSuffix(".0") ?: "") }
        val unitState = remember { mutableStateOf(current?.unit ?: SizeUnit.Kilobyte) }
        // Back or a tap outside the dialog finishes with Dismiss.
        Dialog(onDismissRequest = { navigator.finish(FileSizeOverlayAction.Dismiss) }) {
            Surface(shape = MaterialTheme.shapes.large) {
                Box {
                    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text(stringResource(R.string.compress_custom), style = MaterialTheme.typography.titleLarge)
                        OutlinedTextField(
                            value = sizeText.value,
                            onValueChange = { sizeText.value = it },
                            modifier = Modifier.testTag("custom_size"),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                            singleLine = true,
                        )
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // One chip for each SizeUnit entry, in declaration order; the chip
                            // equal to unitState is shown selected.
                            for (unit in SizeUnit.entries) {
                                FilterChip(
                                    selected = unitState.value == unit,
                                    onClick = { unitState.value = unit },
                                    label = { Text(unit.label) },
                                )
                            }
                        }
                        // Example: totalSize 5,000,000 bytes gives a threshold of 100,000. An
                        // entry of 50 KB is 50,000 bytes, below it, so the snackbar asks for
                        // round(100) + 1 = 101 KB. An entry of 0.2 in the other unit is 200 KB, or
                        // 200,000 bytes, so it is saved.
                        Button(onClick = {
                            // Text that is no number does nothing.
                            val parsed = sizeText.value.toFloatOrNull() ?: return@Button
                            val threshold = totalSize * 0.02f
                            val kilobytes = if (unitState.value == SizeUnit.Kilobyte) parsed else parsed * 1000f
                            if (kilobytes * 1000f >= threshold) {
                                navigator.finish(FileSizeOverlayAction.Save(FileSize.CustomFileSize(parsed, unitState.value)))
                            } else {
                                // e.g. a threshold of 1000 bytes gives round(1) + 1 = 2 KB.
                                val minKilobytes = (threshold / 1000f).roundToLong() + 1L
                                // If a message is already showing, the new one waits its turn on
                                // the host.
                                scope.launch {
                                    snackbarHost.showSnackbar(context.getString(R.string.msg_min_file_size, minKilobytes))
                                }
                            }
                        }) {
                            Text(stringResource(R.string.save))
                        }
                    }
                    // Placed after the Column in the Box, so it is drawn over the form.
                    SnackbarHost(snackbarHost)
                }
            }
        }
    }
}
