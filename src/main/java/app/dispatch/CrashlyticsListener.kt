/*
 * One object serves several callback interfaces through the single untyped target. Each method
 * casts target to what it needs, so only the methods that match the type given at construction can
 * run without ClassCastException. The methods cover a native crash component becoming available,
 * forwarding a bundle, a preference click that opens a screen, and an app set id result.
 */
package app.dispatch

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.G_2
import androidx.fragment.app.t_2
import androidx.preference.Preference
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.zipoapps.premiumhelper.b_2
import deferred.ComponentProvider
import deferred.DeferredComponent
import forwarding.BundleForwarder
import nativecrash.NativeComponent
import nativecrash.NativeComponentHolder
import receivers.BundleReceiver
import yads.op2

class CrashlyticsListener(
    @JvmField val target: Any?
) : op2, OnSuccessListener<Any?>, Preference.c_2, BundleReceiver, DeferredComponent.ReadyHandler {

    override fun onAvailable(provider: ComponentProvider) {
        val holder = target as NativeComponentHolder
        // The debug line is written only when the FirebaseCrashlytics tag is loggable at that
        // level.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        val component = provider.get() as NativeComponent
        // Stores the provider's component in the holder, so later readers of holder.component get
        // it.
        holder.component.set(component)
    }

    override fun onEvent(bundle: Bundle) {
        (target as BundleForwarder).receiver.onEvent(bundle)
    }

    override fun c(preference: Preference): Boolean {
        b_2.a_2.a().L
        val context = target as Context
        // Only an AppCompatActivity context gets the screen. For any other context nothing is
        // shown, yet the click still counts as handled.
        val activity: t_2? = if (context is AppCompatActivity) context else null
        if (activity != null) {
            val supportFragmentManager: G_2 = activity.supportFragmentManager
            b_2.l(b_2.a_2.a(), supportFragmentManager, "preferences", 10)
        }
        // Returning true reports the click as handled in both cases.
        return true
    }

    override fun onSuccess(result: Any?) {
        com.vungle.ads.internal.platform.a_2.a(
            target as com.vungle.ads.internal.platform.a_2,
            result as AppSetIdInfo
        )
    }
}
