package app.showcase

import androidx.compose.runtime.Composable
import app.compose.ComposeContent
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

@Composable
internal fun IntroductionContent(
    content: IntroductionContent,
    contentColor: Color = Color.White
) {
    // Wraps ComposeContent so it renders with contentColor as the local content color.
    CompositionLocalProvider(
        LocalContentColor provides contentColor
    ) {
        ComposeContent(content)
    }
}
