package app.storage

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/** The file the settings DataStore keeps its JSON in ([kind] names the call site). */
class ProduceFileLambda(val context: Context, val kind: Int) : () -> File {
    override fun invoke(): File = context.dataStoreFile("settings.json")
}
