package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lansavia.image.compressor.R

/*
 * Source forms of the buttons that ButtonDefaults.kt holds only decompiled (explicit Composer,
 * invented names): AppButton, SecondaryButton, ColoredButton, StyledLabelButton and buttonColors.
 * LabelButton's source form is AppButton(label, ...) in AppButton.kt.
 */

/** ButtonDefaults.defaultPadding and compactPadding. */
private val DefaultPadding = PaddingValues(horizontal = 24.dp, vertical = 17.dp)
private val CompactPadding = PaddingValues(horizontal = 28.dp, vertical = 10.dp)

/** A full-width button in the theme's accent colours, disabled ones alike. */
@Composable
fun AppButton(onClick: () -> Unit, modifier: Modifier, padding: PaddingValues = DefaultPadding, enabled: Boolean, content: @Composable RowScope.() -> Unit) {
    val accent = MaterialTheme.colorScheme.primary
    Button(onClick, modifier.fillMaxWidth(), enabled, colors = buttonColors(accent, contentColorFor(accent)), contentPadding = padding, content = content)
}

/** The label followed by an arrow (LabelContent kind 0); always enabled. */
@Composable
fun SecondaryButton(modifier: Modifier, label: String, onClick: () -> Unit) {
    AppButton(onClick, modifier, DefaultPadding, true) {
        Text(label)
        Spacer(Modifier.width(10.dp))
        Icon(painterResource(R.drawable.ic_arrow_right), null, Modifier.size(20.dp))
    }
}

/** A button in [colors] with an optional [outline]. */
@Composable
fun ColoredButton(onClick: () -> Unit, modifier: Modifier, padding: PaddingValues = CompactPadding, colors: ButtonColors, outline: BorderStroke?, enabled: Boolean, content: @Composable RowScope.() -> Unit) {
    Button(onClick, modifier, enabled, colors = colors, border = outline, contentPadding = padding, content = content)
}

/** A ColoredButton showing [label]; by default in the theme's colours, enabled, without outline. */
@Composable
fun StyledLabelButton(label: String, modifier: Modifier = Modifier, colors: ButtonColors = buttonColors(), outline: BorderStroke? = null, enabled: Boolean = true, onClick: () -> Unit) {
    ColoredButton(onClick, modifier, CompactPadding, colors, outline, enabled) { Text(label) }
}

/** Enabled: the accent and its content colour; disabled: [container] and [content], else the same. */
@Composable
fun buttonColors(container: Color = Color.Unspecified, content: Color = Color.Unspecified): ButtonColors {
    val accent = MaterialTheme.colorScheme.primary
    val onAccent = contentColorFor(accent)
    return ButtonColors(accent, onAccent, container.takeOrElse { accent }, content.takeOrElse { onAccent })
}
