package app.showcase

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.lansavia.image.compressor.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** The guide of the compress screen. */
fun compressPhotoIntroPages(): ImmutableList<IntroductionContent> = persistentListOf(
    IntroductionContent(R.string.intro_compress_options_title, R.string.intro_compress_options_text),
)

/**
 * A screen's first-time guide over its [content]: while [showIntroShowCase], the [pages] show one
 * after another; the last one's button calls [onShowCaseCompleted].
 */
@Composable
fun IntroShowcase(
    showIntroShowCase: Boolean,
    onShowCaseCompleted: () -> Unit,
    pages: List<IntroductionContent>,
    modifier: Modifier?,
    dismissOnClickOutside: Boolean,
    content: @Composable () -> Unit,
) {
    content()
    val index = remember { mutableIntStateOf(0) }
    val page = pages.getOrNull(index.intValue)
    if (showIntroShowCase && page != null) {
        val last = index.intValue == pages.lastIndex
        val next = { if (last) onShowCaseCompleted() else index.intValue++; Unit }
        AlertDialog(
            // Back ends the guide; an outside tap does only when dismissOnClickOutside.
            onDismissRequest = onShowCaseCompleted,
            confirmButton = { TextButton(onClick = next) { Text(stringResource(if (last) R.string.got_it else R.string.next)) } },
            modifier = modifier ?: Modifier,
            title = { Text(stringResource(page.title)) },
            text = { Text(stringResource(page.text)) },
            properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside),
        )
    }
}
