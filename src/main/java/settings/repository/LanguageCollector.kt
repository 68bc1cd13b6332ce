package settings.repository

import app.convert.Language
import kotlinx.coroutines.flow.FlowCollector
import settings.Preferences

internal class LanguageCollector(
    private val collector: FlowCollector<Language>,
    private val repository: SettingsRepository
) : FlowCollector<Preferences> {
  /**
   * The locale is read on every emission, and a locale ISO code with no matching Language also
   * maps to Default.
   */
  override suspend fun emit(value: Preferences) {
    // Without a stored language, fall back to the system locale's language, then to the default
    collector.emit(
        value.language
            ?: repository.context.resources.configuration.locales.get(0)?.language?.let { iso ->
              Language.entries.firstOrNull { it.iso == iso } ?: Language.Default
            }
            ?: Language.Default)
  }
}
