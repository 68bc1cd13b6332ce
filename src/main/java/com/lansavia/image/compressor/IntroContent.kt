package com.lansavia.image.compressor

import androidx.compose.runtime.Composable

/** The intro activity's content: its host, rooted at the first intro screen. */
@Composable
fun IntroContent(activity: IntroActivity) {
    activity.preferences.Content()
}
