package app.screen

import android.os.Parcel
import android.os.Parcelable
import com.slack.circuit.runtime.screen.Screen

data object SettingsScreen : Screen {

    override fun describeContents(): Int = 0

    /**
     * A marker int with no meaning. createFromParcel reads and discards it so both sides consume
     * four bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    // Static field looked up by the Parcelable framework.
    @JvmField
    val CREATOR: Parcelable.Creator<SettingsScreen> = object : Parcelable.Creator<SettingsScreen> {
        // Always returns the single instance, so identity comparisons still hold after restore.
        override fun createFromParcel(parcel: Parcel): SettingsScreen {
            parcel.readInt()
            return SettingsScreen
        }

        override fun newArray(size: Int): Array<SettingsScreen?> = arrayOfNulls(size)
    }
}
