/*
 * Keeps, per event definition, a chain of registration nodes in a copy-on-write map. Dispatch
 * walks the chain for one definition, catching each failure so the walk always reaches the end.
 * Whatever was caught is rethrown once the whole chain has been visited.
 */
package app.events

import app.collections.CopyOnWriteMap
import app.collections.LinkedListNodes
import app.core.EventDefinition
import io.ktor.util.internal.LockFreeLinkedListHead
import io.ktor.util.internal.LockFreeLinkedListNode
import kotlinx.coroutines.DisposableHandle

internal class EventDispatcher {
	private val handlers =
		CopyOnWriteMap<EventDefinition<*>, LockFreeLinkedListHead>()

	fun dispatch(definition: EventDefinition<*>) {
		var exception: Throwable? = null
		val handlerChain = handlers.get(definition)
		if (handlerChain != null) {
			var current = handlerChain.b() as LockFreeLinkedListNode
			// The walk stops once it comes back around to the head node itself.
			while (current != handlerChain) {
				if (current is HandlerRegistration) {
					try {
						// A registration carries no handler, so invoking it always fails
						throw NullPointerException("null cannot be cast to non-null type kotlin.Function1<T of io.ktor.events.Events.raise, kotlin.Unit>")
					} catch (e: Throwable) {
						// The first failure becomes the thrown exception, and later ones are
						// attached to it as suppressed, so none of them is lost.
						if (exception != null) {
							exception.addSuppressed(e)
						} else {
							exception = e
						}
					}
				}
				current = LinkedListNodes.unwrap(current.b())
			}
		}

		exception?.let { throw it }
	}

	class HandlerRegistration : LockFreeLinkedListNode(), DisposableHandle {
		override fun dispose() {}
	}
}
