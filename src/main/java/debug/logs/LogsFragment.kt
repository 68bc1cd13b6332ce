/*
 * Shows a debug screen that lists log entries and can show one log in a WebView. The view is built
 * by hand: each required child view is looked up in order, and the binding is filled only when all
 * of them are found. Once the view exists, loading and wiring are handed to LogsSetupCoroutine on
 * a background coroutine. That coroutine reads the binding, so onCreateView must finish first.
 */
package debug.logs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.lansavia.image.compressor.R
import databinding.LogsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogsFragment : Fragment() {
    /**
     * Set only by onCreateView, so it must not be read before the view is created.
     */
    lateinit var binding: LogsBinding

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View? {
      // Attaching is left to the fragment manager, so the view is inflated with attachToRoot
      // false.
      val rootView = inflater.inflate(R.layout.logs, container, false)

        // Id of the view being looked up, reported when it is missing
        var missingId = R.id.viewLogClose
        val viewLogClose = rootView.findViewById<ImageView>(R.id.viewLogClose)
        if (viewLogClose != null) {
          // Each nested branch moves missingId to the next view before its lookup, so the error
          // names the first view that is absent.
          missingId = R.id.viewLogShare
          val viewLogShare = rootView.findViewById<ImageView>(R.id.viewLogShare)
          if (viewLogShare != null) {
            missingId = R.id.viewedLogHeader
            val viewedLogHeader = rootView.findViewById<ConstraintLayout>(R.id.viewedLogHeader)
            if (viewedLogHeader != null) {
              missingId = R.id.viewedLog
              val viewedLog = rootView.findViewById<WebView>(R.id.viewedLog)
              if (viewedLog != null) {
                missingId = R.id.logsList
                val logsList = rootView.findViewById<RecyclerView>(R.id.logsList)
                if (logsList != null) {
                  missingId = R.id.logsHeader
                  // logsHeader is only checked for presence; the binding keeps no reference to it.
                  if (rootView.findViewById<ConstraintLayout>(R.id.logsHeader) != null) {
                    // Assumes the layout's root is a ConstraintLayout; any other root fails the
                    // cast.
                    binding = LogsBinding(rootView as ConstraintLayout, viewLogClose, viewLogShare, viewedLogHeader, viewedLog, logsList)
                    return rootView
                  }
                }
              }
            }
          }
        }
        // Reached only when a lookup returns null, and the missing view's resource name is put
        // into the message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
    ) {
      super.onViewCreated(view, savedInstanceState)
      // When the fragment has no context, setup is skipped; the work runs in lifecycleScope, so it
      // is cancelled when the fragment's lifecycle ends.
      context?.let { ctx -> lifecycleScope.launch(Dispatchers.IO) { LogsSetupCoroutine().setupViews(ctx, this@LogsFragment) } }
    }
}
