/*
 * Three small clickable building blocks over material3 buttons: two that show an icon before a
 * text label, and an icon-only back button. Every icon passes a null contentDescription, so the
 * label text is the only readable content.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

@Composable
internal fun TextButton(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int,
    text: String,
    color: Color = LocalContentColor.current,
    onClick: () -> Unit
) {
    // The default color is read at the call site and tints only the label; the icon keeps the
    // content colour that the material3 TextButton provides inside its content.
    androidx.compose.material3.TextButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Icon(painter = painterResource(id = resId), contentDescription = null)
        Text(
            text = text,
            color = color
        )
    }
}

@Composable
internal fun LabeledIconButton(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    content: String,
    onClick: () -> Unit,
) {
    // Read before entering the button, so both icon and label take the caller's content colour
    // rather than the one TextButton provides.
    val color = LocalContentColor.current
    androidx.compose.material3.TextButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Icon(imageVector = icon, contentDescription = null, tint = color)
        Text(text = content, color = color)
    }
}

@Composable
internal fun BackButton(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.testTag("back_button")
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
            contentDescription = null
        )
    }
}
