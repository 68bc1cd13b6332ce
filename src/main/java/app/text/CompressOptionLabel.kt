package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.convert.FileSize
import com.lansavia.image.compressor.R

/** What a compress option does; a custom size with a value shows the value, e.g. "300 KB". */
@Composable
fun compressOptionLabel(option: FileSize): String = when (option) {
    FileSize.LargeSize -> stringResource(R.string.compress_large_desc)
    FileSize.MediumSize -> stringResource(R.string.compress_medium_desc)
    FileSize.SmallSize -> stringResource(R.string.compress_small_desc)
    is FileSize.CustomFileSize ->
        if (option.value != null && option.unit != null) "${option.value.toString().removeSuffix(".0")} ${option.unit.label}"
        else stringResource(R.string.compress_custom_desc)
}
