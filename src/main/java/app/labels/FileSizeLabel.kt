package app.labels

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.convert.FileSize
import com.lansavia.image.compressor.R

/** The name of a compress option. */
object FileSizeLabel {
    @Composable
    fun label(size: FileSize): String = stringResource(
        when (size) {
            FileSize.LargeSize -> R.string.compress_large
            FileSize.MediumSize -> R.string.compress_medium
            FileSize.SmallSize -> R.string.compress_small
            is FileSize.CustomFileSize -> R.string.compress_custom
        }
    )
}
