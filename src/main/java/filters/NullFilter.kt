/*
 * Declares a Filter implementation without state, constructor arguments or members.
 */
package filters

class NullFilter<T> : Filter<T>
