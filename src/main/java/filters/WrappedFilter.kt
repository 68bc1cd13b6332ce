/*
 * Filter that holds one other filter, exposed as inner, and adds nothing else.
 */
package filters

class WrappedFilter<T>(
    val inner: Filter<T>
): Filter<T>
