/*
 * Member-less interface, contravariant in T, so a Filter<Any> also serves as a Filter<String>.
 */
package filters

interface Filter<in T>
