package app.ui

import androidx.compose.material3.LocalMinimumInteractiveComponentSize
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
