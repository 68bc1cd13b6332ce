/*
 * Reads a log file into one string and shows it as HTML in the logs fragment's WebView.
 */
package debug.logs

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.LogEntry

class OpenLogCoroutine {
  suspend fun openLog(fragment: LogsFragment, file: LogEntry) {
    // If the fragment has no context, the result is an empty string, and the WebView is still
    // loaded with it.
    val html = fragment.context?.run {
      val html = StringBuilder()
      try {
        val reader = BufferedReader(FileReader(File(file.path)))
        var line: String?
        while (reader.readLine().also { line = it } != null) {
          html.append(line)
        }
        reader.close()
      } catch (e: Exception) {
        e.printStackTrace()
      }
      html.toString()
    } ?: ""
    withContext(Dispatchers.Main) {
      fragment.binding.viewedLog.loadData(html, "text/html", "UTF-8")
    }
  }
}
