package app.crop

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.images.ImageTransformation
import app.ui.pageImage
import app.ui.transformedPageImage

@Composable
fun SearchField(
    text: String,
    modifier: Modifier = Modifier
) {
    // Children stack in order, so the transformed image is drawn first, underneath, and the fitted
    // image goes on top.
    Box(
        modifier = modifier
    ) {
        // Both images load from the same text model.
        transformedPageImage(
            model = { text },
            modifier = Modifier.fillMaxSize(),
            transformations = listOf(ImageTransformation(20, 2))
        )

        pageImage(
            model = { text },
            modifier = Modifier.fillMaxSize(),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
    }
}
