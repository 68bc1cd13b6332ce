/*
 * Shows a folder as a card that fills the space it is given and reports taps through onClick, with
 * only the folder's name as content.
 */
package app.ui.imgcompress

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.convert.Folder

@Composable
fun ClickableCard(
    folder: Folder,
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.small,
    onClick: () -> Unit
) {

    // Modifiers apply in order, so clickable wraps the already full-size card and its whole area
    // responds to taps.
    Card(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                onClick = onClick
            ),
        shape = shape
    ) {
        Text(text = folder.name)
    }
}
