/*
 * Packs two two-argument callbacks chosen by kind. Kind 0 is the per-move drag handler for a
 * DragGestureNode, and any other kind renders an ItemRow's content inside a composer group. What
 * dragState and sink hold depends on kind: for drags they are the last root position and a
 * VelocityRecorder, and for rows they are a catalog entry and row actions.
 */
package app.draggable

import catalog.Catalog
import geometry.Position
import kotlin.jvm.internal.Ref
import nodes.NodeLookup
import pointer.PointerChange
import rows.ItemRow
import rows.RowActions
import runtime.ComposerHandle
import velocity.VelocityRecorder
import velocity.VelocityRecording

class IndexedBiAction(
    val target: Any?,
    val dragState: Any?,
    val sink: Any?,
    val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val change = p1 as PointerChange
            val dragAmount = p2 as Position
            val root = target as DragGestureNode
            // The node's root position is read again on every move, so movement of the node during
            // a drag is caught.
            val positionInRoot = NodeLookup.requireCoordinates(root).mapToRoot(0L)
            val previousPosition = dragState as Ref.LongRef
            // movement of the node itself is added to the accumulated drag offset
            if (!Position.isEqual(positionInRoot, previousPosition.element)) {
                val moved = Position.minus(positionInRoot, previousPosition.element)
                // Example: if the node moved from root (100, 0) to (120, 0), dragOffset gains (20,
                // 0).
                root.dragOffset = Position.plus(root.dragOffset, moved)
            }
            previousPosition.element = positionInRoot
            val dragOffset = root.dragOffset
            // The recorder gets the change together with the accumulated offset, so the recorded
            // movement includes both finger and node movement.
            VelocityRecording.addChange(sink as VelocityRecorder, change, dragOffset)
            // Only the finger's dragAmount is sent in the Delta. The node offset is not added.
            root.dragEvents?.trySend(DragEvent.Delta(dragAmount.packedValue))
            Unit
        }
        else -> {
            val composer = p1 as ComposerHandle
            val mask = p2 as Int
            // Content renders only when shouldExecute agrees. It is given whether the low two bits
            // of mask differ from 2, and bit 0 of mask. Otherwise the group is skipped.
            if (composer.shouldExecute((mask and 3) != 2, mask and 1)) {
                val content = (target as ItemRow).content
                content.render(dragState as Catalog.Entry, sink as RowActions, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
