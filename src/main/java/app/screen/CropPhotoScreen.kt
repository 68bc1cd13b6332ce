/*
 * Navigation destination holding a file path and an optional CropResult, encoded by hand so that
 * the crop is stored inline after a presence flag.
 */
package app.screen

import android.os.Parcel
import android.os.Parcelable
import com.slack.circuit.runtime.screen.Screen

data class CropPhotoScreen(
    val path: String,
    val crop: CropResult?
) : Screen {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        // The flag 0 means no crop follows, and 1 means the seven CropResult fields come next.
        if (crop == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The crop's fields are written directly, with no class name, so the reader calls
            // CropResult.CREATOR itself instead of a generic parcelable read.
            crop.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CropPhotoScreen> {
        override fun createFromParcel(parcel: Parcel): CropPhotoScreen {
            return CropPhotoScreen(
                path = parcel.readString()!!,
                crop = if (parcel.readInt() == 0) null else CropResult.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CropPhotoScreen?> = arrayOfNulls(size)
    }
}
