/*
 * Declares a stateless Filter implementation with no members of its own.
 */
package filters

class AnyFilter<T> : Filter<T>
