/*
 * Draws a fixed-height input field. renderInputField adds the app's input height to the caller's
 * modifier and passes every other argument unchanged to renderInputFieldContent. That function
 * wraps the field in a full-width Material 3 Surface using the theme shape and the given colours,
 * then builds an InputFieldLambda from the same values and invokes it as the Surface content.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Fields are read-only unless the caller passes readOnly = false, and the colour defaults come
 * from the current LocalMaterialColors.
 */
@Composable
fun renderInputField(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier,
    supportingText: String?,
    placeholder: String? = null,
    isEnabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    readOnly: Boolean = true,
    containerColor: Color = LocalMaterialColors.current.r,
    contentColor: Color = LocalMaterialColors.current.q
) {
    renderInputFieldContent(
        value = value,
        onValueChanged = onValueChanged,
        modifier = modifier
            .height(LocalAppDimensions.current.inputHeight),
        supportingText = supportingText,
        placeholder = placeholder,
        isEnabled = isEnabled,
        leadingIcon = leadingIcon,
        readOnly = readOnly,
        containerColor = containerColor,
        contentColor = contentColor
    )
}

@Composable
fun renderInputFieldContent(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier,
    supportingText: String?,
    placeholder: String? = null,
    isEnabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    readOnly: Boolean = true,
    containerColor: Color = LocalMaterialColors.current.r,
    contentColor: Color = LocalMaterialColors.current.q
) {
    androidx.compose.material3.Surface(
        modifier = modifier
            .fillMaxWidth(),
        shape = LocalShapes.current.b,
        color = containerColor,
        contentColor = contentColor
    ) {
        // The lambda object is built and invoked at once, inside the Surface's content scope, so
        // it draws within that shape and colour.
        InputFieldLambda(contentColor, value, onValueChanged, readOnly, isEnabled,
            placeholder, leadingIcon, supportingText)()
    }
}
