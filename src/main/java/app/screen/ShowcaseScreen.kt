package app.screen

import android.os.Parcel
import android.os.Parcelable
import com.slack.circuit.runtime.screen.Screen
import java.util.UUID

/**
 * The revision preview pager. [revisionId] is the uuid of one run (its results only), or null for
 * every result, newest first; [source] is the page shown first (the index of the tapped item).
 */
data class ShowcaseScreen(
    val revisionId: UUID?,
    val source: Int,
) : Screen {
    /** Callers name the page first: `ImagePreviewScreen(index, null)`, `RevisionScreen(index, uuid)`. */
    constructor(source: Int, revisionId: UUID?) : this(revisionId, source)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(revisionId)
        dest.writeInt(source)
    }

    companion object CREATOR : Parcelable.Creator<ShowcaseScreen> {
        override fun createFromParcel(parcel: Parcel): ShowcaseScreen =
            ShowcaseScreen(parcel.readSerializable() as UUID?, parcel.readInt())

        override fun newArray(size: Int): Array<ShowcaseScreen?> = arrayOfNulls(size)
    }
}
