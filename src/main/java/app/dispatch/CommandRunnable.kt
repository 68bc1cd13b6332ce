/*
 * Dispatches on kind to one of four actions, each using first and second cast to that kind's
 * types.
 */
package app.dispatch

import com.applovin.impl.c3_2
import com.applovin.impl.f4_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import executors.SerialTaskQueue
import yads.dd0
import yads.mx0

class CommandRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (first as dd0).b(second as mx0)
            1 -> {
                val command = first as Runnable
                val queue = second as SerialTaskQueue
                // The finally moves the serial queue on to its next task even when command throws,
                // and the exception still propagates after scheduleNext().
                try {
                    command.run()
                } finally {
                    queue.scheduleNext()
                }
            }
            2 -> f4_2.b(first as f4_2, second as String)
            else -> MaxFullscreenAdImpl.b_2.f(first as MaxFullscreenAdImpl.b_2, second as c3_2)
        }
    }
}
