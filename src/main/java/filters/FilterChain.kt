package filters

/**
 * pairs of a predicate and the filter that belongs to it
 */
class FilterChain<T>(
    val clauses: List<Pair<Function1<T, Boolean>, Filter<T>>>
): Filter<T>
