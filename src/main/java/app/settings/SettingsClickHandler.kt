package app.settings

import android.app.usage.UsageStatsManager
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertController
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference

import com.applovin.impl.h5_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import dialog.DialogBuilder

import helper.BypassDialogShowListener
import helper.BypassHelper
import helper.InputTextWatcher

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.d2_2
import io.appmetrica.analytics.impl.v2_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mapping.Mapper

import tasks.PreferenceClickTask

import yads.ik1
import yads.mx0
import yads.vk1
import yads.wk1

/**
 * Shared implementation of several small callbacks; [kind] selects the branch that [apply] runs.
 */
class SettingsClickHandler(
    val target: Any,
    val kind: Int
) : DoubleTransform, vk1, Mapper<Any?, Any?>, Preference.OnPreferenceClickListener, FunctionWithThrowable<Any?, Any?> {

    override fun a(o: Any?): Int = wk1.a(target as mx0, o as ik1)

    override fun apply(p: Any?): Any? = when (kind) {
        2 -> com.applovin.impl.sdk.ad.b_2.w(target as com.applovin.impl.sdk.ad.b_2, p as h5_2)
        3 -> AppLovinNativeAdImpl.e(target as AppLovinNativeAdImpl, p as h5_2)
        else -> v2_2.c(target as d2_2, p as UsageStatsManager)
    }

    override
    fun onPreferenceClick(it: Preference): Boolean {
        val fragment = target as com.zipoapps.premiumhelper.ui.settings.a_2
        val activity: AppCompatActivity? = fragment.requireActivity() as? AppCompatActivity
        if (activity != null) {
            com.zipoapps.premiumhelper.b_2.a_2.a().L
            if (BypassHelper.isEnabled()) {
                if (BypassHelper.isEnabled()) {
                    BypassHelper.analytics?.logEvent("Bypass_dialog_shown")
                    // The same themed context backs both the inflated view and the dialog.
                    val contextThemeWrapper = ContextThemeWrapper(activity, 2132017542)
                    val layoutInflater = LayoutInflater.from(contextThemeWrapper)
                    val viewInflate: View = layoutInflater.inflate(2131558595, null)
                    val textInputLayout = viewInflate.findViewById<TextInputLayout>(2131362437)
                    val textInputEditText = viewInflate.findViewById<TextInputEditText>(2131362436)
                    textInputEditText.addTextChangedListener(InputTextWatcher(textInputLayout))
                    val builder = DialogBuilder(contextThemeWrapper)
                    val alertController: AlertController.b_2 = builder.a
                    alertController.d = alertController.a.getText(2131952183)
                    alertController.o = viewInflate
                    alertController.i = alertController.a.getText(android.R.string.cancel)
                    alertController.j = null
                    alertController.g = alertController.a.getText(2131952184)
                    alertController.h = null
                    val instance = builder.a()
                    instance.setOnShowListener(BypassDialogShowListener(instance, activity, textInputEditText, textInputLayout))
                    instance.show()
                }
            } else {
                val scope = activity.lifecycleScope
                val dispatcher = Dispatchers.IO
                scope.launch(
                    dispatcher,
                    block = PreferenceClickTask(activity, null)
                )
            }
        }
        return true
    }

    override fun transform(x: Double): Double = Curves.evaluate(target as CurveParameters, x)
}
