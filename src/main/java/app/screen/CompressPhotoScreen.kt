/*
 * Navigation destination that holds selected image ids with their total size and count, and
 * compares by value. Its parcel layout is the list length, the ids in order, totalSize, then
 * count, and createFromParcel reads the fields back in that same sequence.
 */
package app.screen

import android.os.Parcel
import android.os.Parcelable
import com.slack.circuit.runtime.screen.Screen

class CompressPhotoScreen(
    val count: Int,
    val totalSize: Long,
    val images: List<Long>
) : Screen {

    override fun describeContents(): Int = 0

    /**
     * Equality is by content, so two instances built from equal lists, sizes and counts match even
     * when they are different objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompressPhotoScreen) return false
        if (images != other.images) return false
        if (totalSize != other.totalSize) return false
        return count == other.count
    }

    /**
     * Worked example: images [7] has list hash 31+7 = 38; with totalSize 0 and count 1 the result
     * is (38*31+0)*31+1 = 36519.
     */
    override fun hashCode(): Int = (images.hashCode() * 31 + totalSize.hashCode()) * 31 + count.hashCode()

    override fun toString(): String =
        "CompressPhotoScreen(images=$images, totalSize=$totalSize, count=$count)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(images.size)
        images.forEach { dest.writeLong(it) }
        dest.writeLong(totalSize)
        dest.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<CompressPhotoScreen> {
        override fun createFromParcel(parcel: Parcel): CompressPhotoScreen {
            // The length has to be read before anything else because the following longs carry no
            // count of their own.
            val imagesSize = parcel.readInt()
            val images = ArrayList<Long>(imagesSize)
            repeat(imagesSize) { images += parcel.readLong() }
            val totalSize = parcel.readLong()
            val count = parcel.readInt()
            return CompressPhotoScreen(
                count,
                totalSize,
                images
            )
        }

        override fun newArray(size: Int): Array<CompressPhotoScreen?> = arrayOfNulls(size)
    }
}
