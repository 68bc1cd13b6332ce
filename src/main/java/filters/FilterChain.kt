package filters

import kotlin.Function1 as l_2
import kotlin.Pair as o_2

/**
 * pairs of a predicate and the filter that belongs to it
 */
class FilterChain<T>(
    val clauses: List<o_2<l_2<T, Boolean>, Filter<T>>>
): Filter<T>
