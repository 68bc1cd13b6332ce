/*
 * Walks a chain stored in a map. Starting from current, each call to next returns that key and
 * moves to the key held in its links.b. Iteration stops after map.size elements.
 */
package collections.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

import collections.persistent.a_2

public class PersistentHashSetIterator<E>(public var current: Any?, public val map: Map<E, a_2>) : Iterator<E> {

    public var index: Int = 0

    override fun hasNext(): Boolean = index < map.size

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val current = current
        // index is incremented before the lookup. A key that is not found in the map is reported
        // as a ConcurrentModificationException.
        index++
        val links = map[current as E] ?: throw ConcurrentModificationException(
            "Hash code of an element ($current) has changed after it was added to the persistent set."
        )
        this.current = links.b
        return current
    }
}
