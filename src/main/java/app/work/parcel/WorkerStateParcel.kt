/*
 * Carries a WorkManager WorkerParameters snapshot through an Android Parcel: id, input Data, tags,
 * runtime extras, run attempt count and generation. writeToParcel and the Parcel constructor must
 * agree on field order, because the reader consumes values in exactly the sequence the writer
 * produced. The runtime extras are written by RuntimeExtrasParcel and read back inline here. Each
 * of network, triggered URIs and authorities is read after an int flag, and only a flag of 1 means
 * a value follows.
 */
package app.work.parcel

import android.net.Network
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.work.Data
import androidx.work.WorkerParameters
import java.util.ArrayList
import java.util.HashSet
import java.util.UUID

class WorkerStateParcel private constructor(
    val id: UUID,
    val data: Data,
    val tags: Set<String>,
    val runtimeExtras: WorkerParameters.RuntimeExtras,
    val runAttemptCount: Int,
    val generation: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id.toString())
        // Data is stored as a byte array, and the reader turns a null array back into Data.EMPTY.
        dest.writeByteArray(Data.toByteArrayInternalV1(data))
        dest.writeStringList(ArrayList(tags))
        // The extras are written inline, without a class name header.
        RuntimeExtrasParcel().apply { runtimeExtras = this@WorkerStateParcel.runtimeExtras }.writeToParcel(dest, flags)
        dest.writeInt(runAttemptCount)
        dest.writeInt(generation)
    }

    constructor(workerParameters: WorkerParameters): this(
        id = workerParameters.id,
        data = workerParameters.inputData,
        tags = workerParameters.tags,
        runtimeExtras = workerParameters.runtimeExtras,
        runAttemptCount = workerParameters.runAttemptCount,
        generation = workerParameters.generation
    )

    constructor(parcel: Parcel): this(
        id = UUID.fromString(parcel.readString()),
        data = parcel.createByteArray()?.let { Data.fromByteArray(it) } ?: Data.EMPTY,
        tags = HashSet(parcel.createStringArrayList()),
        runtimeExtras = run {
            // RuntimeExtrasParcel's class loader is used to resolve the Network and Uri
            // parcelables.
            val parcelClassLoader = RuntimeExtrasParcel::class.java.classLoader
            val network = if (parcel.readInt() == 1) parcel.readParcelable<Network>(parcelClassLoader) else null
            val triggeredUris = if (parcel.readInt() == 1) {
                // Every array element is cast to Uri, so the stored array may hold nothing else.
                parcel.readParcelableArray(parcelClassLoader).map { it as Uri }
            } else null
            val triggeredAuthorities = if (parcel.readInt() == 1) parcel.createStringArrayList() else null

            WorkerParameters.RuntimeExtras().apply {
                // The network is assigned only on API 28 and above. It was still read from the
                // parcel earlier, so the read position stays correct on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    this.network = network
                }
                triggeredUris?.let { this.triggeredContentUris = it }
                triggeredAuthorities?.let { this.triggeredContentAuthorities = it }
            }
        },
        runAttemptCount = parcel.readInt(),
        generation = parcel.readInt()
    )

    /**
     * Android finds this creator by the name CREATOR, and createFromParcel delegates to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<WorkerStateParcel> {
        override fun createFromParcel(parcel: Parcel) = WorkerStateParcel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<WorkerStateParcel>(size)
    }
}
