/*
 * Holds an original size and a new size together as Long values.
 */
package app.convert

data class SizeSum(
    val originalSize: Long,
    val newSize: Long,
)
