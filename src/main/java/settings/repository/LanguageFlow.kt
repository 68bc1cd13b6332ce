/*
 * Adapts the stored preferences flow into a language flow: each collect subscribes upstream and
 * maps every emitted Preferences through LanguageCollector.
 */
package settings.repository

import app.convert.Language
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import settings.Preferences

internal class LanguageFlow(
    private val upstream: Flow<Preferences>,
    private val repository: SettingsRepository,
) : Flow<Language> {

  override suspend fun collect(collector: FlowCollector<Language>) {
    upstream.collect(LanguageCollector(collector, repository))
  }
}
