package language

import app.shared.TopBarTitle
import s0.d_2

/**
 * Option values shared by the top bar scaffold and the language content.
 */
object LanguageConstants {
    val PresenterOptions = d_2(1540059456, TopBarTitle(1), false)
    val LanguageOptions = d_2(-72560701, BottomBarContent(0), false)
}
