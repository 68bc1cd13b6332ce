/*
 * Wraps two Material 3 controls with fixed settings. One is a filter chip labelled by its title,
 * whose selected state comes from the caller. The other is an outlined single-line field that
 * opens a number keyboard. Both are stateless, so callers hold the value and selection and change
 * them in the callbacks.
 */
package components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType

/** A choice card with a title; the selected one is marked. */
@Composable
fun renderCard(modifier: Modifier, selected: Boolean, title: String, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(title) }, modifier = modifier)
}

/** A one-line number field named [fieldName], outlined in [outlineColor]. */
@Composable
fun renderInputField(value: String, onValueChanged: (String) -> Unit, modifier: Modifier, fieldName: String, outlineColor: Color) {
    // The number keyboard only shapes typing; pasted text can still be anything, so onValueChanged
    // receives raw strings to check.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier,
        label = { Text(fieldName) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        colors = OutlinedTextFieldDefaults.colors(unfocusedBorderColor = outlineColor),
    )
}
