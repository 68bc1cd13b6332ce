package language

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.convert.Language
import app.ui.BottomBanner

/*
 * Source forms of the language screen's composable slots. AppListItemContent.kt and
 * LanguageTitleContent.kt are their decompiled forms; BottomBarContent and TopBarStringRes are
 * named by LanguageConstants and LanguageScreenComponents.
 */

/** The radio button at the end of a language row, checked for the app's language. */
internal fun AppListItemContent(enabled: Boolean): @Composable RowScope.() -> Unit = {
    RadioButton(selected = enabled, onClick = null)
}

/** The language's ISO code, uppercased ("en" shows as "EN"), at the start of its row. */
internal fun LanguageTitleContent(appLanguage: Language): @Composable () -> Unit = {
    Text(appLanguage.iso.uppercase())
}

/** The bottom bar (kind 0): the banner-ad slot. */
fun BottomBarContent(kind: Int): @Composable () -> Unit = {
    BottomBanner()
}

/** The top bar's navigation icon (kind 0): back, which calls [onBackClick]. */
fun TopBarStringRes(onBackClick: () -> Unit, kind: Int): @Composable () -> Unit = {
    IconButton(onClick = onBackClick) {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}
