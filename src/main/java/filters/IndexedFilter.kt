/*
 * Filter that keeps a list of indices; the layout kind is not stored.
 */
package filters

import layout.LayoutKey

class IndexedFilter<T>(
    layout: LayoutKey.Kind,
    val indices: List<Int>
): Filter<T>
