/*
 * Defines a fixed set of two picker tabs, each pairing a title string, an icon drawable and a
 * string key. ImagePickerTabs lists them in Photos, Folders order.
 */
package app.compose

import androidx.annotation.StringRes
import androidx.annotation.DrawableRes
import com.lansavia.image.compressor.R

sealed class PickerTab(
    @param:StringRes val titleRes: Int, @param:DrawableRes val iconRes: Int, val key: String
) {

    data object Photos : PickerTab(
        titleRes = R.string.photos, iconRes = R.drawable.ic_gallery, key = "photos"
    )

    data object Folders : PickerTab(
        titleRes = R.string.folders, iconRes = R.drawable.ic_folders, key = "folders"
    )
}
