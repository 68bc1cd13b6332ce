package app.result

import androidx.appcompat.app.AppCompatActivity
import com.zipoapps.premiumhelper.PremiumHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Reports a happy moment for the given activity to PremiumHelper.
 */
class HappyMomentTask(
    private val activity: AppCompatActivity?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With a null activity nothing below runs.
        val currentActivity = activity ?: return
        val premiumHelper = PremiumHelper.Companion.getInstance()
        // Default theme (-1), 500 ms later, no callback.
        premiumHelper.onHappyMoment(currentActivity, -1, 500, null)
    }
}
