/*
 * Modifier node that carries a border width, brush and shape. It adds no semantics and neither
 * clears nor merges descendant semantics. Drawing goes through a cache-draw node that is created
 * and delegated to once in init, and whose callback is built with this node. The fields stay
 * mutable, and state holds a BorderCache that starts as null.
 */
package app.render

import draw.CacheDrawModifierNode
import draw.CacheDrawModifierNodeImpl
import draw.CacheDrawScope
import graphics.Brush
import graphics.Shape
import node.DelegatingNode
import node.SemanticsModifierNode
import semantics.SemanticsPropertyReceiver

class DraggableNode(
    @JvmField var width: Float,
    @JvmField var fillBrush: Brush,
    @JvmField var borderShape: Shape,
) : DelegatingNode(), SemanticsModifierNode {

    override fun shouldClearDescendantSemantics(): Boolean {
        return false
    }

    override fun shouldMergeDescendantSemantics(): Boolean {
        return false
    }

    override fun applySemantics(receiver: SemanticsPropertyReceiver) {
    }

    @JvmField
    var state: BorderCache? = null

    @JvmField
    val drawCache: CacheDrawModifierNode

    init {
        // Drawing is done by a delegated cache-draw node built around this node's callback.
        val onBuildCache = CacheDrawCallback(this, 0)
        val cacheNode = CacheDrawModifierNodeImpl(CacheDrawScope(), onBuildCache)
        delegate(cacheNode)
        drawCache = cacheNode
    }
}
