// TMPADD until the guides issue lands: stands for app.showcase.IntroShowcase and its scope
// (IntroShowcaseScope = ShowcaseTargetFactory) so that the editor shows its content without the
// guide. Then delete this file, restore the `app.showcase.IntroShowcaseScope` imports of
// IntroShowcaseContent.kt and TopBarContent.kt and the `//TMP ` lines of EditPhotoUi.kt, and call
// IntroShowcase where EditPhotoContent calls NoGuide.
package app.editor.presenter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object NoGuideScope {
    fun Modifier.introShowcaseTarget(index: Int): Modifier = this
}

@Suppress("UNUSED_PARAMETER")
@Composable
internal fun NoGuide(show: Boolean, onDone: () -> Unit, content: @Composable NoGuideScope.() -> Unit) {
    NoGuideScope.content()
}
