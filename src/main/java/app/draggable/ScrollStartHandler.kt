/*
 * Bound function reference backed by a ScrollNode receiver. When invoked with a VelocityValue, it
 * launches ScrollFling with the packed velocity on the node owner's coroutine scope and returns
 * Unit at once.
 */
package app.draggable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import units.VelocityValue

class ScrollStartHandler(
    arity: Int,
    boundReceiver: Any?,
    ownerClass: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : kotlin.jvm.internal.a_2(arity, boundReceiver, ownerClass, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val velocity = (p1 as VelocityValue).packedValue
        val node = receiver as ScrollNode
        // launch does not wait, so the fling runs after invoke returns. p2 is never read.
        node.owner.coroutineScope().launch(
            block = ScrollFling(node, velocity, null) as suspend CoroutineScope.() -> Unit
        )
        return Unit
    }
}
