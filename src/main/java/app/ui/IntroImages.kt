package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.lansavia.image.compressor.R

/** The first image of the intro illustration, scaled to fit. */
@Composable
fun LeadingImage(modifier: Modifier, @DrawableRes image: Int, contentDescription: String?) {
    Image(painterResource(image), contentDescription, modifier, contentScale = ContentScale.Fit)
}

/** The second image of the intro illustration, scaled to fit, optionally tinted. */
@Composable
fun TrailingImage(modifier: Modifier, @DrawableRes image: Int, contentDescription: String?, colorFilter: ColorFilter?) {
    Image(painterResource(image), contentDescription, modifier, contentScale = ContentScale.Fit, colorFilter = colorFilter)
}

/** The app's logo. */
@Composable
fun pageImage(onClick: () -> Unit, modifier: Modifier) {
    Image(painterResource(R.drawable.app_logo), null, modifier.clickable(onClick = onClick))
}
