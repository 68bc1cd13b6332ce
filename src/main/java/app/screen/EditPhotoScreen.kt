/*
 * Navigation destination holding a list of image ids and a count, with its parcel layout being the
 * list length, the ids, then count.
 */
package app.screen

import android.os.Parcel
import android.os.Parcelable
import com.slack.circuit.runtime.screen.Screen

data class EditPhotoScreen(
    val images: List<Long>,
    val count: Int
) : Screen {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(images.size)
        images.forEach { dest.writeLong(it) }
        dest.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<EditPhotoScreen> {
        override fun createFromParcel(parcel: Parcel): EditPhotoScreen {
            val imagesSize = parcel.readInt()
            val images = ArrayList<Long>(imagesSize)
            repeat(imagesSize) { images += parcel.readLong() }
            // count is read in the argument list after the loop has finished, so every id is
            // consumed before it, which matches the writer's order.
            return EditPhotoScreen(
                images,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EditPhotoScreen?> = arrayOfNulls(size)
    }
}
