package app.result

import android.content.Context
import g0.c3_2

class ResultLaunchHandler(
    @JvmField val scope: rf.F_2,
    @JvmField val controller: ResultPresenter,
    @JvmField val context: Context,
    @JvmField val settings: c3_2,
) : (f.a_2) -> Unit {

    /**
     * Each result starts its own coroutine in scope and returns at once. Overlapping results run
     * side by side.
     */
    override fun invoke(result: f.a_2) {
        rf.f_2.c(scope, null, null, IntentSenderResultCoroutine(result, controller, context, settings, null), 3)
    }
}
