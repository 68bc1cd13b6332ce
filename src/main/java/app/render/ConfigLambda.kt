/*
 * Single Function1 whose kind, fixed at construction, picks one of seven branches for its
 * argument: building an insets provider from composition locals (0), only checking the argument's
 * type (1, and 5, which then returns true), adding validation steps to an HTTP client (2), handing
 * a response to a repository helper (3), wrapping a non-null String in TextWrapper (4), or reading
 * ValueHolder.value (any other kind). Every branch casts its argument, so an argument of the wrong
 * type throws ClassCastException.
 */
package app.render

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import client.HttpClient
import com.zipoapps.premiumhelper.toto.TotoApiResponse
import com.zipoapps.premiumhelper.toto.TotoServiceRepository
import items.Item
import org.slf4j.Logger
import platform.LayoutKeys
import request.RequestPhases
import response.ResponsePhases
import runtime.CompositionLocalAccessorScope
import text.TextWrapper
import app.vector.Density
import validation.RequestValidationStep
import validation.ResponseCheckStep
import validation.ResponseValidationStep
import validation.ValidationLog
import values.ValueHolder

class ConfigLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? = when (kind) {
        // Kind 0 is the default factory for ScrollBehaviorLocals.scrollBehaviorLocal. It yields
        // null when no OverscrollConfiguration is current; otherwise it builds a provider from the
        // context, the density and the configuration's glow color and padding.
        0 -> {
            val scope = p0 as CompositionLocalAccessorScope
            val marker = OverscrollDefaults.marker
            val context = scope.currentValue(AndroidCompositionLocals_androidKt.b_5) as Context?

            val density = scope.currentValue(LayoutKeys.LocalDensity) as Density?


            val configHolder = scope.currentValue(ScrollConfigHolder.scrollConfigLocal) as OverscrollConfiguration?


            if (configHolder == null) null
            else AndroidInsetsProvider(
                context,
                density,
                configHolder.glowColor,
                configHolder.drawPadding,
            )
        }

        1 -> {
            p0 as androidx.compose.ui.layout.v_2.a_2
            Unit
        }

        // Both response steps go into the same phase, with ResponseValidationStep added before
        // ResponseCheckStep.
        2 -> {
            val client = p0 as HttpClient
            val logger: Logger = ValidationLog.logger
            val requestPhase = RequestPhases.requestPhase
            val requestStep = RequestValidationStep(3, null)
            client.requestPipeline.intercept(requestPhase, requestStep)
            val responsePhase = ResponsePhases.responsePhase
            val responseStep = ResponseValidationStep(client, null)
            val responsePipeline = client.responsePipeline
            responsePipeline.intercept(responsePhase, responseStep)
            responsePipeline.intercept(responsePhase, ResponseCheckStep(3, null))
            Unit
        }

        3 -> { TotoServiceRepository.b(p0 as TotoApiResponse) }
        4 -> TextWrapper(p0?.let { (it as String?) }!!)
        5 -> { p0 as Item; true }
        else -> { (p0 as ValueHolder).value }
    }
}
