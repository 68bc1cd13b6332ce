package app.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.lansavia.image.compressor.R
import java.io.File

/**
 * Offers the files at [paths] to other apps through the system's share sheet: one file as
 * ACTION_SEND, several as ACTION_SEND_MULTIPLE, each as a content Uri of the app's FileProvider.
 */
fun shareFiles(context: Context, mimeType: String, paths: List<String>) {
    if (paths.isEmpty()) return
    val uris = ArrayList<Uri>(paths.map { FileProvider.getUriForFile(context, context.packageName + ".provider", File(it)) })
    val intent = if (uris.size == 1) {
        Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
    } else {
        Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    }
    intent.setType(mimeType).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(
        Intent.createChooser(intent, context.getString(R.string.share)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
