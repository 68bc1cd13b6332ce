/*
 * Click handler whose action depends on kind. Kind 0 hands the view to a helper on target. Any
 * other kind forces the default config source and shows a toast on the activity held in target.
 */
package app.dispatch

import android.view.View
import android.widget.Toast
import com.zipoapps.premiumhelper.b_2
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import config.ConfigSource

class SettingsClickListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val clicked = target
        when (kind) {
            0 -> yads.t1_2.a(clicked as yads.t1_2, view)
            else -> {
                val activityFlag = PhSecretSettingsActivity.f
                val helper = b_2.a_2.a()
                val source: ConfigSource = ConfigSource.Default.INSTANCE
                val settings = helper.j
                // The forced source is set in memory and also saved by its id under
                // forcedConfigSource.
                settings.forcedConfigSource = source
                settings.preferences.save("forcedConfigSource", source.id)
                Toast.makeText(clicked as PhSecretSettingsActivity, "Forcing Firebase config source as default.", 0)
                    .show()
            }
        }
    }
}
