/*
 * Crop geometry made of edges, size and a full-image flag, returned as a PopResult to the screen
 * that asked for it. The seven fields are written in a fixed order and read back in that same
 * order, both on their own and when nested in a CropPhotoScreen parcel.
 */
package app.screen

import android.os.Parcel
import android.os.Parcelable
import com.slack.circuit.runtime.screen.PopResult

data class CropResult(
    val top: Float,
    val bottom: Float,
    val end: Float,
    val start: Float,
    val width: Float,
    val height: Float,
    val isFull: Boolean
) : PopResult {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is top, bottom, end, start, width, height, then isFull, and createFromParcel
        // relies on exactly this sequence.
        dest.writeFloat(top)
        dest.writeFloat(bottom)
        dest.writeFloat(end)
        dest.writeFloat(start)
        dest.writeFloat(width)
        dest.writeFloat(height)
        // The Boolean is stored as an int, and on reading any nonzero value counts as true.
        dest.writeInt(if (isFull) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CropResult> {
        override fun createFromParcel(parcel: Parcel) = CropResult(
            top = parcel.readFloat(),
            bottom = parcel.readFloat(),
            end = parcel.readFloat(),
            start = parcel.readFloat(),
            width = parcel.readFloat(),
            height = parcel.readFloat(),
            isFull = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<CropResult?> = arrayOfNulls(size)
    }
}
