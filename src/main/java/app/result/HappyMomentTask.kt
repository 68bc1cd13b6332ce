package app.result

import androidx.appcompat.app.AppCompatActivity
import com.zipoapps.premiumhelper.PremiumHelper
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Reports a happy moment for the given activity to PremiumHelper.
 */
class HappyMomentTask(
    private val activity: AppCompatActivity?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With a null activity nothing below runs.
        val currentActivity = activity ?: return
        // Only the activity's simple class name is passed, not the instance.
        Hg.a_2.a.a("onHappyMoment: Activity=%s", currentActivity.javaClass.simpleName)
        val premiumHelper = PremiumHelper.Companion.getInstance()
        (premiumHelper.t.a as AtomicBoolean).set(true)
        rf.f_2.c(
            Ad.b_2.h(currentActivity),
            null,
            null,
            Ib.r_2(
                500,
                premiumHelper,
                currentActivity,
                -1,
                null,
                null
            ),
            3
        )
    }
}
