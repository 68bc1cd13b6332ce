package app.di

import com.lansavia.image.compressor.SplashActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the flag through the activity's settings repository on every call, with nothing cached.
 */
class LegacyIntroCompleteSuspend(
    val activity: SplashActivity
) : suspend (CoroutineScope) -> Boolean {

    // Any stored legacy intro value counts as a completed intro.
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return activity.settingsRepository.readLegacyIntroFlag() != null
    }
}
