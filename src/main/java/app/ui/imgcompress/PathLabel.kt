/*
 * Draws a small filled square in the primary colour followed by a caption naming the folder that
 * holds ImgCompressor, taken from the given revision's path.
 */
package app.ui.imgcompress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.convert.RevisionEntity
import com.lansavia.image.compressor.R

@Composable
fun PathLabel(item: RevisionEntity?) {

    // Folder that contains ImgCompressor, followed by "/ImgCompressor"
    val name = remember(item) {
        // Example: "/storage/emulated/0/Pictures/ImgCompressor/a.jpg" is cut to
        // "/storage/emulated/0/Pictures", then to "Pictures", giving "Pictures/ImgCompressor". If
        // "/ImgCompressor" is absent, substringBefore keeps the whole path, so the last path
        // segment is used instead. A null item or path yields null.
        val tempName = item?.path?.substringBefore("/ImgCompressor")?.substringAfterLast("/")
        tempName?.plus("/ImgCompressor")
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A Surface with empty content renders as a plain 28dp rounded swatch.
        Surface(
            modifier = Modifier.size(28.dp),
            shape = MaterialTheme.shapes.extraSmall,
            color = MaterialTheme.colorScheme.primary,
            content = {},
        )
        Spacer(modifier = Modifier.width(10.dp))
        // With no name, only the swatch and spacer are shown.
        if (name != null) {
            Text(
                text = stringResource(R.string.img_compress_screen_res_title, name),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
