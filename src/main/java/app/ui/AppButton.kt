package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Source form of ButtonDefaults.LabelButton (decompiled in ButtonDefaults.kt): a full-width
 * button in the accent colours with the label. It is always enabled, whatever [enabled] says.
 */
@Composable
fun AppButton(label: String, modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = true,
        colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.onPrimary),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 17.dp),
    ) {
        Text(label)
    }
}
