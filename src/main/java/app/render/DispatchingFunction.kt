/*
 * Function1 that, by kind, applies the receiver given at construction to the argument: a
 * scrollable-node check (0), a folder click event (1), an inspector offset property (2), a map
 * hand-off (3), or invoking a callback (other kinds).
 */
package app.render

import app.compose.ImagePickerEvent
import app.compose.ImagePickerState
import app.convert.Folder
import gestures.ScrollableContainerNode
import node.TraversableNode
import platform.InspectorInfo
import work.model.MapReceiver

class DispatchingFunction(@JvmField val receiver: Any?, @JvmField val kind: Int) : Function1<Any?, Any> {

    override fun invoke(p0: Any?): Any = when (kind) {
        0 -> {
            p0 as TraversableNode
            val found = receiver as kotlin.jvm.internal.z_2
            // Once the receiver's flag is true it stays true and the node is no longer read, so
            // kind 0 returns false from then on.
            val z = if (!found.b) (p0 as ScrollableContainerNode).enabled else true
            found.b = z
            !z
        }
        1 -> { p0 as Folder; (receiver as ImagePickerState).eventSink(ImagePickerEvent.FolderClickedEvent(p0)); Unit }
        2 -> { p0 as InspectorInfo; p0.properties.set("offset", receiver as Function1<*, *>); Unit }
        3 -> { p0 as HashMap<*, *>; (receiver as MapReceiver).receive(p0); Unit }
        else -> { p0 as Boolean; (receiver as Function0<*>).invoke(); Unit }
    }
}
