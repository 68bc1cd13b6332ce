package app.ui.providers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** Sends saved files to another app through the system's share sheet. */
object ShareHelper {
    /**
     * Offers [files] (paths) as [mimeType] ("image/&#42;" when empty): one file as ACTION_SEND,
     * several as ACTION_SEND_MULTIPLE. The files go out as content URIs of the app's FileProvider.
     */
    fun share(context: Context, mimeType: String, files: List<String>) {
        if (files.isEmpty()) return
        val authority = context.packageName + ".provider"
        val uris = ArrayList<Uri>(files.map { FileProvider.getUriForFile(context, authority, File(it)) })
        val send = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        send.setType(mimeType.ifEmpty { "image/*" }).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, null))
    }
}
