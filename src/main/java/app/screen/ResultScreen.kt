package app.screen

import android.os.Parcel
import android.os.Parcelable
import com.slack.circuit.runtime.screen.Screen
import java.util.UUID

/** The result screen of one batch of work, named by the work's [uuid]. */
data class ResultScreen(val uuid: UUID) : Screen {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(uuid)
    }

    companion object CREATOR : Parcelable.Creator<ResultScreen> {
        override fun createFromParcel(parcel: Parcel): ResultScreen = ResultScreen(parcel.readSerializable() as UUID)

        override fun newArray(size: Int): Array<ResultScreen?> = arrayOfNulls(size)
    }
}
