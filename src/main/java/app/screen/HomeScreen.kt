/*
 * Singleton destination without arguments, whose parcel form is one int and whose creator always
 * returns the same instance.
 */
package app.screen

import android.os.Parcel
import android.os.Parcelable
import com.slack.circuit.runtime.screen.Screen

data object HomeScreen : Screen {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This single int is the whole encoding, and createFromParcel reads it back so that both
        // sides use the same number of bytes.
        dest.writeInt(1)
    }

    // Static field looked up by the Parcelable framework.
    @JvmField
    val CREATOR: Parcelable.Creator<HomeScreen> = object : Parcelable.Creator<HomeScreen> {
        override fun createFromParcel(parcel: Parcel): HomeScreen {
            // The value is not checked, so any int read here still yields HomeScreen.
            parcel.readInt()
            return HomeScreen
        }

        override fun newArray(size: Int): Array<HomeScreen?> = arrayOfNulls(size)
    }
}
