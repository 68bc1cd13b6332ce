/*
 * Declares a stateless Filter implementation that adds no members or behavior.
 */
package filters

class EmptyFilter<T> : Filter<T>
