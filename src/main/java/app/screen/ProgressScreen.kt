package app.screen

import android.os.Parcel
import android.os.Parcelable
import com.slack.circuit.runtime.screen.Screen
import java.util.UUID

/** The progress of the background work [uuid] (the work id the tools' starts return). */
data class ProgressScreen(val uuid: UUID) : Screen {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(uuid)
    }

    companion object CREATOR : Parcelable.Creator<ProgressScreen> {
        override fun createFromParcel(parcel: Parcel): ProgressScreen = ProgressScreen(parcel.readSerializable() as UUID)

        override fun newArray(size: Int): Array<ProgressScreen?> = arrayOfNulls(size)
    }
}
