package imageutil

import androidx.work.Data
import app.convert.PageSize2

/**
 * Writes the output resolution the processors read: Scaled as resolution_scale, FixedWidth as
 * resolution_fixed_width, Custom as resolution "W:H". Original and CustomFileSize write nothing.
 */
fun Data.Builder.putOutputResolution(resolution: PageSize2): Data.Builder = when (resolution) {
    is PageSize2.Scaled -> putFloat("resolution_scale", resolution.scale)
    is PageSize2.FixedWidth -> putInt("resolution_fixed_width", resolution.value)
    is PageSize2.Custom -> putString("resolution", "${resolution.width}:${resolution.height}")
    is PageSize2.Original, is PageSize2.CustomFileSize -> this
}
