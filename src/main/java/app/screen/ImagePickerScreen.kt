/*
 * Navigation destination that carries one PhotoTool value, stored in a parcel by its constant
 * name.
 */
package app.screen

import android.os.Parcel
import android.os.Parcelable
import app.convert.PhotoTool
import com.slack.circuit.runtime.screen.Screen

data class ImagePickerScreen(
    val action: PhotoTool
) : Screen {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The constant's name is stored instead of its ordinal, so reading back depends only on
        // the name existing in PhotoTool.
        dest.writeString(action.name)
    }

    companion object CREATOR : Parcelable.Creator<ImagePickerScreen> {
        override fun createFromParcel(parcel: Parcel): ImagePickerScreen {
            // valueOf throws IllegalArgumentException for a name that matches no PhotoTool
            // constant, and !! throws if the string is null.
            return ImagePickerScreen(PhotoTool.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<ImagePickerScreen?> = arrayOfNulls(size)
    }
}
