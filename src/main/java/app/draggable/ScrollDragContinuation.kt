/*
 * Runs a ScrollDrag.Block as a suspending lambda that takes a ScrollDispatcher. invoke copies the
 * lambda with the dispatcher and starts it, and the body wraps the dispatcher in a kind 0
 * ScrollReporter before calling the block. label tracks progress: 0 means not started, 1 means
 * waiting on the block, and any other value throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.draggable

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(c = "androidx.compose.foundation.gestures.ScrollableNode\$drag\$2\$1", f = "Scrollable.kt", l = [340], m = "invokeSuspend")
class ScrollDragContinuation(
    val block: ScrollDrag.Block,
    val orientation: ScrollingLogic,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    var dispatcher: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A fresh copy per call keeps label and dispatcher separate for each run, so one instance
        // can be invoked many times.
        val continuation = ScrollDragContinuation(block, orientation, completion as Continuation<Any?>)
        continuation.dispatcher = value
        return continuation
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as ScrollDispatcher, p2 as Continuation<*>) as ScrollDragContinuation)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows any failure passed in before work starts.
                result.getOrThrow()
                val scrollDispatcher = dispatcher as ScrollDispatcher
                val reporter = ScrollReporter(0, scrollDispatcher, orientation)
                // label becomes 1 before the block runs, so a later resumption lands in the branch
                // that only checks the result.
                label = 1
                // If the block suspends, COROUTINE_SUSPENDED goes back to the caller and this
                // object is resumed later. Otherwise execution falls through to return Unit.
                if (block.invoke(reporter, this) === suspended) {
                    return suspended
                }
            }
            // On resumption after the block, its failure is rethrown if there was one, and
            // otherwise this completes with Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
