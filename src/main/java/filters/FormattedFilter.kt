/*
 * Filter that keeps another filter as formatter; the format arguments are not stored.
 */
package filters

class FormattedFilter<T>(
    val formatter: Filter<T>,
    args: FormatArgs
): Filter<T>
