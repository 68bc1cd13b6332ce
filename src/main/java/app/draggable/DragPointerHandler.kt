/*
 * Runs the drag gesture for a DragGestureNode inside a pointer input scope. It builds callbacks
 * bound to the node, one shared VelocityRecorder and the node's last root position, then passes
 * them to GestureDetection.detectDrag through a DragGestureLoop. The start, delta and end
 * callbacks share the recorder. The delta callback also updates lastPositionInRoot. A cancellation
 * sends DragEvent.Cancelled to the node's channel.
 */
package app.draggable

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import nodes.NodeLookup
import pointer.PointerScope
import velocity.VelocityRecorder

class DragPointerHandler(val node: DragGestureNode) : PointerInputEventHandler {
    override suspend fun PointerScope.invoke() {
        val velocityRecorder = VelocityRecorder()
        val lastPositionInRoot = Ref.LongRef()
        // Seeded with the node's origin mapped to root, so the first move can compare against it
        // and tell whether the node itself has shifted.
        lastPositionInRoot.element = NodeLookup.requireCoordinates(node).mapToRoot(0L)
        val onDragStart = DragStartCallback(node, velocityRecorder)
        val onDragEnd = IndexedTriAction(velocityRecorder, this, node, 0)
        val onDragCancel = IndexedAction(node, 0)
        // Kind 0 returns the negation of node.shouldStartImmediately(), and it is handed to the
        // loop as awaitTouchSlop.
        val awaitTouchSlop = IndexedSupplier(node, 0)
        val onDrag = IndexedBiAction(node, lastPositionInRoot, velocityRecorder, 0)
        coroutineScope {
            try {
                val axis = node.axis
                val dragThreshold = DragDefaults.threshold
                val gestureStart = Ref.LongRef()
                GestureDetection.detectDrag(
                    this@invoke,
                    DragGestureLoop(awaitTouchSlop, gestureStart, axis, onDragStart, onDrag, onDragCancel, onDragEnd, null)
                )
            } catch (e: CancellationException) {
                // trySend does not suspend, so the cancel event can still be queued from a
                // cancelled coroutine. A null channel skips it.
                node.dragEvents?.trySend(DragEvent.Cancelled)
                // a cancelled gesture is only rethrown when the scope itself is no longer active
                if (!isActive) throw e
            }
        }
    }
}
