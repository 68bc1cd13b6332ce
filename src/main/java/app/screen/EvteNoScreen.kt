/*
 * Singleton destination without arguments, whose parcel form is one int that is written and then
 * ignored.
 */
package app.screen

import android.os.Parcel
import android.os.Parcelable
import com.slack.circuit.runtime.screen.Screen

data object EvteNoScreen : Screen {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The writer emits one int and the creator consumes one int, so the read position stays in
        // line with the write.
        dest.writeInt(1)
    }

    // Static field looked up by the Parcelable framework.
    @JvmField
    val CREATOR: Parcelable.Creator<EvteNoScreen> = object : Parcelable.Creator<EvteNoScreen> {
        override fun createFromParcel(parcel: Parcel): EvteNoScreen {
            // The value read is discarded, and the same object instance is always returned.
            parcel.readInt()
            return EvteNoScreen
        }

        override fun newArray(size: Int): Array<EvteNoScreen?> = arrayOfNulls(size)
    }
}
