/*
 * Fills the logs screen: loads the entries off the main thread, then builds the adapter and
 * attaches it on the main thread. The close button is also wired here.
 */
package debug.logs

import adapter.LogsAdapter
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogsSetupCoroutine {
  suspend fun setupViews(context: Context, fragment: LogsFragment) {
    // Reading the entries runs on the IO dispatcher, so the caller's dispatcher does not matter.
    val items = withContext(Dispatchers.IO) {
      context.loadLogEntries()
    }
    val adapter = LogsAdapter(items, LogsFragmentHolder(fragment))
    // The RecyclerView and click listener are views, so they are set on the main thread.
    withContext(Dispatchers.Main) {
      LogsSetupRecyclerCoroutine().apply(fragment, adapter)
    }
  }

  private class LogsFragmentHolder(val fragment: LogsFragment)
  class LogsSetupRecyclerCoroutine {
    fun apply(fragment: LogsFragment, adapter: LogsAdapter) {
      fragment.binding.logsList.apply {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
      }
      fragment.binding.viewLogClose.setOnClickListener {
        // Closing only hides the WebView and leaves its loaded content in place.
        fragment.binding.viewedLog.visibility = View.GONE
      }
    }
  }
}
