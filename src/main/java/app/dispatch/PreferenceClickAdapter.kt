/*
 * Adapts one owner and context pair to three callback interfaces, casting both to whatever the
 * called method needs. The yads callbacks pass them on to kb0.a or if0.a. The preference click
 * either runs the owner's click handler or reports a source string built from the owner.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import androidx.preference.Preference
import com.zipoapps.premiumhelper.b_2
import com.zipoapps.premiumhelper.ui.preferences.PremiumPreference
import tracking.Analytics
import yads.af0
import yads.af_2
import yads.ff0
import yads.h73
import yads.if0
import yads.kb0
import yads.mf1
import yads.pa0
import yads.ye_2

/**
 * Handles clicks on a [PremiumPreference] and also forwards yads callbacks.
 */
class PreferenceClickAdapter(
    val owner: Any,
    val context: Any,
) : ff0,
    mf1,
    Preference.OnPreferenceClickListener
{
    override fun invoke(p1: Any?)
    {
        val c1 = context as pa0
        val af = p1 as af_2
        kb0.a(owner as ye_2, c1, af)
    }

    override fun a(
        i: Int,
        h: h73?,
        indices: IntArray?
    ): List<*> = if0.a(
        owner as af0,
        context as String,
        i,
        h,
        indices
    )

    override fun onPreferenceClick(preference: Preference): Boolean
    {
        val dao = (owner as PremiumPreference)
        // When B() is false, the click goes to Q and returns true, or returns false if Q is null.
        // Otherwise the click is always consumed, and the call with PREFERENCE's string form, an
        // underscore and l is made only when the context is an Activity.
        return if (!dao.B())
        {
            val pInt = dao.Q
            if (pInt != null)
            {
                pInt.handleClick(preference)
                true
            } else
            {
                false
            }
        } else
        {
            val context = context as Context

            if (context is Activity)
            {
                b_2.a_2.a().J.d(
                    context,
                    Analytics.Source.PREFERENCE.toString() + "_" + dao.l
                )
            }
            true
        }
    }
}
