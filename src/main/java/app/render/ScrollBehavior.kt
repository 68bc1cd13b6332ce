/*
 * Contract for a scroll behavior. It covers whether scrolling applies, a scroll-by call that
 * returns a Long, a suspending fling, and the node it contributes, which is an empty
 * DefaultScrollBehaviorNode by default.
 */
package app.render

import app.draggable.ClickHandler
import gestures.FlingAction
import node.DelegatableNode

interface ScrollBehavior {
    fun isScrollable(): Boolean

    fun scrollBy(
        pixels: Long,
        source: Int,
        onOutOfBounds: ClickHandler,
    ): Long

    suspend fun performFling(
        pixels: Long,
        scope: FlingAction,
    ): Any

    fun createNode(): DelegatableNode = DefaultScrollBehaviorNode()
}
