package app.compare

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.showcase.IntroShowcase
import app.showcase.IntroductionContent
import app.ui.BottomBanner
import com.lansavia.image.compressor.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** Space around the compared images. */
internal val CompareContentPadding = PaddingValues(16.dp)

/** The banner-ad slot under the compare screen. */
@Composable
internal fun CompareBottomBar() = BottomBanner()

/** The compare screen's guide: one page, centred over the images (ComparePaddingContent's target 0). */
internal val compareIntroPages: ImmutableList<IntroductionContent> by lazy {
    persistentListOf(IntroductionContent(R.string.compare_intro_title, R.string.compare_intro_text))
}

/**
 * The compare screen: each result of a run, or the one result, before and after, under its
 * first-time guide; the images take drags once the guide is gone. A tap ends the guide
 * (IntroFinished, as app/ui2/ComponentSupplier kind 7 sends it).
 */
@Composable
fun CompareState.CompareContent(modifier: Modifier) {
    IntroShowcase(showGuide, { eventSink(CompareEvent.IntroFinished) }, compareIntroPages, null, true) {
        IntroShowcaseContent(this, !showGuide, modifier)
    }
}
