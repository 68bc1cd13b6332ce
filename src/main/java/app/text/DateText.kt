package app.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** [date] as the device's locale writes a medium date ("Jan 5, 2026"), remembered per date and locale. */
@Composable
fun rememberDateText(date: () -> LocalDateTime): String {
    val locale = LocalConfiguration.current.locales[0]
    val value = date()
    return remember(value, locale) {
        DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale).format(value.toJavaLocalDateTime())
    }
}
