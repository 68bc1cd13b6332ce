/*
 * Navigation destination identified by an optional Long id, an optional UUID, or both, written to
 * and read from a Parcel by hand.
 */
package app.screen

import android.os.Parcel
import android.os.Parcelable
import com.slack.circuit.runtime.screen.Screen
import java.util.UUID

data class CompareScreen(
    val id: Long? = null,
    val uuid: UUID? = null
) : Screen {
    /**
     * Building a screen with neither value throws IllegalArgumentException, and this also applies
     * when the screen is rebuilt from a parcel.
     */
    init {
        require(id != null || uuid != null)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0/1 flag tells the reader whether a long follows: id 5 writes 1 and then 5, while a
        // null id writes only 0.
        if (id == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeSerializable(uuid)
    }

    companion object CREATOR : Parcelable.Creator<CompareScreen> {
        override fun createFromParcel(parcel: Parcel): CompareScreen {
            return CompareScreen(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                uuid = parcel.readSerializable() as UUID?
            )
        }

        override fun newArray(size: Int): Array<CompareScreen?> = arrayOfNulls(size)
    }
}
