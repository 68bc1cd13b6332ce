/*
 * Describes one home card: text and icon resources, colors, the photo tool it opens, its premium
 * flag, a test tag and an optional guide slot.
 */
package app.home

import androidx.compose.ui.graphics.Color
import app.convert.PhotoTool

data class HomeAction(
    val labelId: Int,
    val descId: Int,
    val iconId: Int,
    val iconColor: Color,
    val iconContainerColor: Color,
    val action: PhotoTool,
    val isPremium: Boolean = false,
    val testTag: String,
    val introIndex: Int? = null
)
