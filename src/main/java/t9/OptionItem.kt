/*
 * Defines a clickable option card and the square icon tile it shows. ClickableOption wraps
 * ItemCardContent in a full-width Card that runs onClick, and ItemCardContent in turn draws
 * OptionItemIcon and takes its padding from defaultPadding here.
 */
package t9

import app.ui.providers.AppLocals

import android.os.Build

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

val defaultPadding = PaddingValues(start = 13.dp, top = 10.dp, end = 8.dp, bottom = 10.dp)

@Composable
fun OptionItemIcon(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.small,
    icon: Painter,
    contentColor: Color,
    backgroundColor: Color,
    shadowColor: Color
) {
    // 그림자 색상은 API 28부터 지정
    val shadowModifier = if (Build.VERSION.SDK_INT < 28) {
        // On older versions shadowColor has no effect and the default shadow colors are used.
        Modifier.shadow(9.dp, shape)
    } else {
        Modifier.shadow(9.dp, shape, clip = false, ambientColor = shadowColor, spotColor = shadowColor)
    }
    // size comes before the shadow in the chain, so the 9dp shadow follows the 43dp tile outline
    // in the given shape.
    Surface(
        modifier = modifier.size(43.dp).then(shadowModifier),
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor
    ) {
        // A null content description marks the icon as decorative to accessibility services; the
        // card's label text carries the meaning.
        Icon(painter = icon, contentDescription = null)
    }
}

@Composable
fun ClickableOption(
    modifier: Modifier,
    icon: Painter,
    label: String,
    description: String,
    iconTint: Color,
    containerColor: Color,
    hasBadge: Boolean,
    onClick: () -> Unit
) {
    val isDark = AppLocals.LocalIsDark.current
    val shape = MaterialTheme.shapes.small
    Card(
        onClick = onClick, modifier = modifier.fillMaxWidth(), shape = shape
    ) {
        ItemCardContent(
            containerColor, icon, iconTint, description, label, hasBadge, isDark
        )
    }
}
