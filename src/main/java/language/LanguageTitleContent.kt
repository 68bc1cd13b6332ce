/*
 * Composable function object that, when invoked, passes the language's ISO code, upper-cased with
 * invariant-locale rules, to E3_2.b.
 */
package language

import androidx.compose.runtime.Composable
import app.convert.Language
import g0.E3_2

internal class LanguageTitleContent(
    val appLanguage: Language
) : () -> Unit {
    @Composable
    override fun invoke() {
        E3_2.b(
            appLanguage.iso.uppercase(),
        )
    }
}
