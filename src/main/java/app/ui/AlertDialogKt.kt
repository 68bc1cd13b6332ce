package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The zero minimum size applies to every slot, the confirm and dismiss buttons included, and ends
 * once this call returns, so surrounding screens keep their usual touch targets.
 */
@Composable
internal fun AlertDialog(
    onDismissRequest: () -> Unit,
    dialogContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
    confirmButton: @Composable () -> Unit,
    dismissButton: @Composable () -> Unit
) {
    // No minimum touch target size inside the dialog
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
        MaterialAlertDialog(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            content = dialogContent,
            title = title,
            text = text,
            confirmButton = confirmButton,
            dismissButton = dismissButton
        )
    }
}

/**
 * The material3 dialog behind [AlertDialog] (its decompiled body is SlotsLambda): [content] goes
 * into the icon slot, the text sits 6 dp below the title and 5 dp above the buttons, and icons
 * take the onSurfaceVariant colour.
 */
@Composable
private fun MaterialAlertDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
    title: (@Composable () -> Unit)?,
    text: (@Composable () -> Unit)?,
    confirmButton: @Composable () -> Unit,
    dismissButton: @Composable () -> Unit
) {
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        modifier = modifier,
        dismissButton = dismissButton,
        icon = content,
        title = title,
        text = text?.let { slot -> @Composable { Box(Modifier.padding(top = 6.dp, bottom = 5.dp)) { slot() } } },
        iconContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
