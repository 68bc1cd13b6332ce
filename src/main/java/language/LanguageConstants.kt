/*
 * Shared title and bar-content values used by the language screen's top bar and scaffold.
 */
package language

import app.shared.TopBarTitle

object LanguageConstants {
    val PresenterOptions = TopBarTitle(1)
    val LanguageOptions = BottomBarContent(0)
}
