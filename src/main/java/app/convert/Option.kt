/*
 * An option is either free or a fixed value with a label.
 */
package app.convert

sealed interface Option {

    data object Free : Option

    data class Fixed(
        val value: Float,
        val label: String,
    ) : Option

}
