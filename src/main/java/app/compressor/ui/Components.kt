/*
 * Provides a full-width outlined button and a dialog for choosing an integer. The picker keeps its
 * own selection in remembered state and passes it to the content composable to edit. It reports
 * the selection only when confirm is pressed.
 */
package app.compressor.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compressor.R
import app.ui.AlertDialog
import app.ui.CropperState

/**
 * Full-width outlined button.
 * Draws a primary-coloured border when [enabled] is set.
 */
@Composable
fun OutlinedButton(
    enabled: Boolean,
    label: String,
    icon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    androidx.compose.material3.OutlinedButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.outlinedButtonColors().copy(contentColor = MaterialTheme.colorScheme.onSurface),
        border = if (enabled) BorderStroke(1.5.dp, MaterialTheme.colorScheme.primary) else null,
    ) {
        Text(label)
        icon?.invoke()
    }
}

/**
 * Dialog for picking an integer, starting from [value].
 * The confirm button reports the current selection via [onValueChange].
 */
@Composable
fun IntegerPicker(
    value: Int,
    cropper: CropperState,
    onDismiss: () -> Unit,
    onValueChange: (Int) -> Unit,
) {
    // remember keeps the first value across recompositions, so a later change to value does not
    // reset the selection while the dialog is open.
    val selected = remember { mutableIntStateOf(value) }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onValueChange(selected.intValue) }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        title = { Text(stringResource(R.string.integer_picker_title)) },
        text = { IntegerPickerContent(cropper, value, selected) },
    )
}
