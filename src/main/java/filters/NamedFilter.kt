/*
 * Filter built from a string that the class does not keep as a property.
 */
package filters

class NamedFilter<T>(
    string: String
): Filter<T>
