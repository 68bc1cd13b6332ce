/*
 * Lazily supplies one of several unrelated values, picked by an integer kind, from a single
 * untyped source. Being a () -> Any?, it fits wherever a provider function is expected, and the
 * caller casts the result.
 */
package app.ui

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.datastore.dataStoreFile
import app.config.PremiumConfiguration
import app.keys.ConfigKeys
import app.parse.InputReader
import app.sessions.SessionFiles
import app.state.ValueHolder
import app.views.HostView
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity

// Produces the value picked by [kind] from [source].
class ViewFactory(private val source: Any, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> source as Long
            1 -> (source as HostView).findViewById<TextView>(2131362662)
            // Returns the message text instead of throwing.
            2 -> "Unexpected end of input: yet to parse '${(source as InputReader).input}'"
            3 -> (source as ValueHolder).read()
            // The file reference is passed to SessionFiles.prepare before it is returned.
            4 -> (source as Context).dataStoreFile("firebaseSessions/sessionConfigsDataStore.data").also { SessionFiles.prepare(it) }
            // Any kind above 5 falls to the next line, which reads the capping setting and
            // converts it to Long.
            5 -> (source as PHSplashActivity).findViewById<ImageView>(2131362438)
            else -> (source as PremiumConfiguration).get(ConfigKeys.PH_INTERSTITIAL_CAPPING_SECONDS).toLong()
        }
    }
}
