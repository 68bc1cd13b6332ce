/*
 * Builds small shared pieces of UI: a full-width primary-colored band around
 * SectionDividerContent, a scrollable item sheet hosting ItemSheetContent, and a divider-topped
 * section label. Each composable sets only layout, color and shape and hands its inputs straight
 * to the inner content, so what the enabled flag and item clicks do is decided there. ItemSheet
 * reads the dark-theme flag from AppLocals itself, so callers supply only the two callbacks.
 */
package t9

import app.ui.providers.AppLocals
import D8.ProvidersFactory

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

val lazyItems = lazy(ProvidersFactory(6))

@Composable
fun SectionDivider(enabled: Boolean) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp),
        color = MaterialTheme.colorScheme.primary
    ) {
        SectionDividerContent(enabled)
    }
}

@Composable
fun ItemSheet(
    onItemClicked: (CompressPhotoEvent) -> Unit,
    onClose: () -> Unit,
) {
    val isDark = AppLocals.LocalIsDark.current
    // heightIn caps the sheet at 280dp before verticalScroll, which gives the scroll a bounded
    // height, so content taller than the cap scrolls instead of growing the sheet. Zero window
    // insets keep the sheet from adding system bar padding around its content.
    ModalDrawerSheet(
        modifier = Modifier.heightIn(max = 280.dp).fillMaxWidth().verticalScroll(rememberScrollState()),
        drawerShape = RectangleShape,
        drawerContainerColor = MaterialTheme.colorScheme.background,
        windowInsets = WindowInsets(0, 0, 0, 0)
    ) {
        ItemSheetContent(isDark, onItemClicked, onClose)
    }
}

@Composable
fun SectionTitle(text: String) {
    val modifier = Modifier.padding(vertical = 12.dp)
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        HorizontalDivider()
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 15.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
