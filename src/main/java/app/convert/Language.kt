/*
 * Supported languages, each tied to a short ISO language code; displayName asks java.util.Locale
 * for the language's own name, and Default points at English.
 */
package app.convert

/**
 * iso is passed straight to Locale, so its value decides which native name displayName returns.
 */
enum class Language(val iso: String) {
    English("en"),
    Spanish("es"),
    German("de"),
    French("fr"),
    Portuguese("pt"),
    Italian("it"),
    Arabic("ar"),
    Korean("ko"),
    Chinese("zh"),
    Japanese("ja"),
    Russian("ru"),
    Turkish("tr"),
    Filipino("fil"),
    Dutch("nl"),
    Swedish("sv"),
    Polish("pl"),
    Indonesian("in"),
    Malay("ms");

    companion object {
        val Default = English
    }

    /** The language's name in that language, capitalised as a title ("Deutsch", "English"). */
    val displayName: String
        get() = java.util.Locale(iso).let { locale ->
            locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
        }
}
