/*
 * Resource ids for one regular onboarding page, bound by IntroPagesAdapter.
 */
package app.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class IntroPage(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
)
