package settings

import app.convert.Language
import kotlinx.coroutines.flow.Flow

/**
 * The settings the screens read and write: language, which screens showed their guide, the last
 * offer time and the intro flag.
 */
interface PresenterServices {
    suspend fun introFinishedForScreen(screenId: String)

    suspend fun shouldShowIntroForScreen(screenId: String): Boolean

    suspend fun getLastOfferSeenTime(): Long?

    suspend fun updateLastOfferSeenTime()

    fun getLanguage(): Flow<Language>

    suspend fun updateLanguage(language: Language)

    /** Marks the first-run intro as finished. */
    suspend fun completeIntro()

    /** The intro flag kept outside the DataStore, or null when the intro never finished. */
    suspend fun readLegacyIntroFlag(): Boolean?
}
