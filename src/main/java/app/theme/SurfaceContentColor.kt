package app.theme

import androidx.compose.ui.graphics.Color

/** Text on the small coloured surfaces (the theme's onTertiaryContainer). */
val SurfaceContentColor = Color(4292927712L)
