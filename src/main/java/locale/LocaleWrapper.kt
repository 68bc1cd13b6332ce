/*
 * Wraps a Locale so that equality, hashing and toString all use its language tag. Wrappers whose
 * locales share a tag are equal and hash alike.
 */
package locale

import java.util.Locale

public class LocaleWrapper(public val locale: Locale) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleWrapper) return false
        if (this === other) return true
        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int = locale.toLanguageTag().hashCode()

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
