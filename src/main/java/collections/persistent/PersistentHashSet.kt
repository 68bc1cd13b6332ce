package collections.persistent

import k0.Q0_2
import n0.d_2
import collections.persistent.a_2
import r0.b_2

/**
 * A persistent set that keeps the insertion order of its elements.
 *
 * Every element is stored in a persistent hash map together with links to the previous and the next
 * element. The first and the last element point to the end-of-chain marker. Additions and removals
 * only update the links of the neighbouring elements.
 */
public class PersistentHashSet<E>(
    @JvmField public val first: Any?,
    @JvmField public val last: Any?,
    @JvmField public val map: p0.d_2<E, a_2>
) : AbstractSet<E>(), d_2<E> {

    public companion object Empty {
        @JvmField
        public val EMPTY: PersistentHashSet<Nothing> = PersistentHashSet(b_2.a, b_2.a, p0.d_2.d)
    }

    override val size: Int
        get() = map.g()

    /**
     * Adding an element already present returns this set unchanged, so the element keeps its
     * original position in the order.
     */
    override fun add(element: E): PersistentHashSet<E> {
        if (map.containsKey(element)) return this
        // A single element is both head and tail of the chain.
        if (isEmpty()) {
            val entry = a_2()
            return PersistentHashSet(element, element, map.p(element, entry))
        }
        // Whenever the set is non-empty, last is a key of map, so the lookup cannot be null.
        val lastLinks = map[last as E]!!
        val lastAdjusted = a_2(lastLinks.a, element)
        // The old tail now points forward to the new element, which points back to it and forward
        // to the end marker.
        val mapAdjusted = map.p(last, lastAdjusted).p(element, a_2(last, b_2.a))
        return PersistentHashSet(first, element, mapAdjusted)
    }

    override fun contains(element: E): Boolean = map.containsKey(element)

    override fun i(element: Q0_2.c_2): PersistentHashSet<E> {
        var mapUpdated = map
        // Removing an absent element returns the same instance.
        val value = mapUpdated[element as E] ?: return this

        // Removes the element's entry from the backing trie.
        val hash = element?.hashCode() ?: 0
        val root = mapUpdated.b
        val newRoot = root.v(hash, element, 0)
        // The size is decremented only when the trie root actually changed; a null root means the
        // map is empty.
        if (root !== newRoot) {
            mapUpdated = if (newRoot == null) {
                p0.d_2.d as p0.d_2<E, a_2>
            } else {
                p0.d_2(newRoot, mapUpdated.c - 1)
            }
        }

        val prev = value.a
        val hasPrev = prev !== b_2.a

        val next = value.b
        val hasNext = next !== b_2.a

        // The predecessor's forward link skips the removed element; the successor's back link is
        // updated the same way.
        if (hasPrev) {
            val prevEntry = mapUpdated[prev as E]!!
            mapUpdated = mapUpdated.p(prev, a_2(prevEntry.a, next))
        }

        if (hasNext) {
            val nextEntry = mapUpdated[next as E]!!
            mapUpdated = mapUpdated.p(next, a_2(prev, nextEntry.b))
        }

        // A removed head makes its successor the head, and a removed tail makes its predecessor
        // the tail; removing the only element leaves both as the end marker.
        val head = if (hasPrev) first else next
        val tail = if (hasNext) last else prev

        return PersistentHashSet(head, tail, mapUpdated)
    }

    override fun iterator(): Iterator<E> = PersistentHashSetIterator(first, map)
}
