/*
 * Implements the presenter settings services over a DataStore of Preferences, while intro
 * completion lives in a separate SharedPreferences file. Every suspend call switches to the IO
 * dispatcher. Reads take just the current value via first(), and writes replace it with a copy
 * inside updateData. The language is exposed as a cold flow that resolves a missing stored
 * language at collection time.
 */
package settings.repository

import android.content.Context
import androidx.datastore.core.DataStore
import app.convert.Language
import app.di.BaseApplication
import app.dispatchers.AppDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import settings.Preferences
import settings.PresenterServices

class SettingsRepository(
    internal val context: BaseApplication,
    private val settings: DataStore<Preferences>,
    private val appDispatchers: AppDispatchers,
) : PresenterServices {

  override suspend fun introFinishedForScreen(screenId: String) {
    withContext(appDispatchers.io) {
      settings.updateData {
        it.copy(showedIntroScreens = it.showedIntroScreens + screenId)
      }
    }
  }

  override suspend fun shouldShowIntroForScreen(screenId: String): Boolean {
    return withContext(appDispatchers.io) {
      // True only when the intro list is present and lacks screenId; a null Preferences or null
      // list gives null, and null == false is false, so no intro is shown.
      settings.data.first()?.showedIntroScreens?.contains(screenId) == false
    }
  }

  override suspend fun getLastOfferSeenTime(): Long? {
    return withContext(appDispatchers.io) { settings.data.first()?.lastOfferSeenTimeMillis }
  }

  override suspend fun updateLastOfferSeenTime() {
    withContext(appDispatchers.io) {
      settings.updateData { it.copy(lastOfferSeenTimeMillis = System.currentTimeMillis()) }
    }
  }

  override fun getLanguage(): Flow<Language> {
    // Each collection subscribes to settings.data afresh, so later updateLanguage writes are
    // re-emitted to active collectors.
    return LanguageFlow(settings.data, this)
  }

  override suspend fun updateLanguage(language: Language) {
    withContext(appDispatchers.io) {
      settings.updateData { it.copy(language = language) }
    }
  }

  override suspend fun completeIntro() {
    withContext(appDispatchers.io) {
      // commit() writes synchronously, which is why it runs on the IO dispatcher; its success
      // result is discarded.
      context.getSharedPreferences(LEGACY_PREFERENCES, Context.MODE_PRIVATE).edit()
          .putBoolean(INTRO_COMPLETE, true).commit()
    }
  }

  override suspend fun readLegacyIntroFlag(): Boolean? {
    return withContext(appDispatchers.io) {
      val legacy = context.getSharedPreferences(LEGACY_PREFERENCES, Context.MODE_PRIVATE)
      // Returns null when the key was never written, keeping that case apart from an explicit
      // false.
      if (legacy.contains(INTRO_COMPLETE)) legacy.getBoolean(INTRO_COMPLETE, false) else null
    }
  }

  private companion object {
    const val LEGACY_PREFERENCES = "settings"
    const val INTRO_COMPLETE = "intro_complete"
  }
}
