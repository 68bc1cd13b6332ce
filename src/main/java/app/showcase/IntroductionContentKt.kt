package app.showcase

import E0.d0_2
import androidx.compose.runtime.Composable
import app.compose.ComposeContent
import g0.r0_2
import k0.z_2

@Composable
internal fun IntroductionContent(
    content: IntroductionContent,
    contentColor: Long = d0_2.e
) {
    // Wraps ComposeContent so it renders with contentColor applied through B1.g_2.e.
    z_2.a(
        B1.g_2.e(contentColor, r0_2.a_5)
    ) {
        ComposeContent(content)
    }
}
