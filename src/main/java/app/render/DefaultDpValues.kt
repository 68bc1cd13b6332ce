/*
 * Holds one shared default elevation constant, a float of 30.
 */
package app.render

object DefaultDpValues {
    @JvmField
    val defaultElevation = 30.0f
}
