package app.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import app.convert.Language
import language.AppListItemContent
import language.LanguageEvent
import language.LanguageScreenComponents
import language.LanguageState
import language.LanguageTitleContent

/**
 * The language screen's content (kind 1): every language as a row (ISO code, name in that
 * language, radio button), the app's [appLanguage] selected; a tap sends ChangeAppLanguage.
 */
fun LanguageListContent(kind: Int, appLanguage: Language, state: LanguageState): @Composable (PaddingValues) -> Unit =
    { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).testTag("language_list"),
            contentPadding = LanguageScreenComponents.contentPadding,
        ) {
            items(Language.entries) { language ->
                val selected = language == appLanguage
                ListItem(
                    headlineContent = { Text(language.displayName) },
                    modifier = Modifier.selectable(selected = selected, role = Role.RadioButton) {
                        state.eventSink(LanguageEvent.ChangeAppLanguage(language))
                    },
                    leadingContent = LanguageTitleContent(language),
                    trailingContent = { Row(content = AppListItemContent(selected)) },
                )
            }
        }
    }
