/*
 * Holds the suspended state of DragGestureNode.processDragCancel so that call can be resumed. On
 * resumption it stores the incoming result, sets the sign bit of label and calls processDragCancel
 * again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.draggable

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "androidx.compose.foundation.gestures.DragGestureNode", f = "Draggable.kt", l = [583], m = "processDragCancel")
class DragCancelContinuation(val node: DragGestureNode, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in Int.MIN_VALUE sets the sign bit and leaves the lower bits of label as they
        // were.
        label = label or Int.MIN_VALUE
        return DragGestureNode.processDragCancel(node, this)
    }
}
