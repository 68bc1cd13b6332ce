/*
 * Holds two Int values, title and text, for one introduction page.
 */
package app.showcase

data class IntroductionContent(
    val title: Int,
    val text: Int,
)
