package app.showcase

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf

class IntroShowcaseState(targetSize: Int) {

    /**
     * Entries are set by target index, so a later layout pass replaces the earlier entry for that
     * index.
     */
    val targets = mutableStateMapOf<Int, IntroShowcaseTarget>()
    /** The index of the page (and target) shown now; IntroShowcase starts it at [targetSize]. */
    val animatable = mutableIntStateOf(targetSize)
}
