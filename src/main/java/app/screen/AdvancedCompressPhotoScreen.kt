/*
 * Navigation destination that carries a list of Long image ids, a total size and a count, with
 * hand-written value equality and Parcelable encoding. writeToParcel and createFromParcel must
 * agree on one layout: the list length, each id, totalSize, then count.
 */
package app.screen

import android.os.Parcel
import android.os.Parcelable
import com.slack.circuit.runtime.screen.Screen

class AdvancedCompressPhotoScreen(
    val count: Int,
    val totalSize: Long,
    val images: List<Long>
) : Screen {
    override fun describeContents(): Int = 0

    /**
     * Two screens are equal when their image lists hold the same ids in the same order and
     * totalSize and count also match; the identity check returns early for the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvancedCompressPhotoScreen) return false
        if (images != other.images) return false
        if (totalSize != other.totalSize) return false
        return count == other.count
    }

    /**
     * Worked example: an empty list (hash 1) with totalSize 0 and count 0 gives (1*31+0)*31+0 =
     * 961.
     */
    override fun hashCode(): Int = (images.hashCode() * 31 + totalSize.hashCode()) * 31 + count.hashCode()

    override fun toString(): String =
        "AdvancedCompressPhotoScreen(images=$images, totalSize=$totalSize, count=$count)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(images.size)
        images.forEach { dest.writeLong(it) }
        dest.writeLong(totalSize)
        dest.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<AdvancedCompressPhotoScreen> {
        override fun createFromParcel(parcel: Parcel): AdvancedCompressPhotoScreen {
            // The length comes first so the loop knows how many longs to read before totalSize and
            // count; a negative length makes ArrayList throw.
            val imagesSize = parcel.readInt()
            val images = ArrayList<Long>(imagesSize)
            repeat(imagesSize) { images += parcel.readLong() }
            val totalSize = parcel.readLong()
            val count = parcel.readInt()
            return AdvancedCompressPhotoScreen(
                count,
                totalSize,
                images
            )
        }

        override fun newArray(size: Int): Array<AdvancedCompressPhotoScreen?> = arrayOfNulls(size)
    }
}
