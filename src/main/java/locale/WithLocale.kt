package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** A context whose resources use the language [iso]. */
fun Context.withLocale(iso: String): Context {
    val locale = Locale(iso)
    Locale.setDefault(locale)
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    return createConfigurationContext(configuration)
}
