package app.showcase

import k0.w0_2
import u0.s_2

class IntroShowcaseState(targetSize: Int) {

    /**
     * Entries are set by target index, so a later layout pass replaces the earlier entry for that
     * index.
     */
    val targets = s_2<Int, IntroShowcaseTarget>()
    val animatable = w0_2(targetSize)
}
