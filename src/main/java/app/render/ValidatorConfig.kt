/*
 * Multi-purpose object that implements several callback interfaces at once; validatorKind affects
 * only isValid. Text is included when its rectangle overlaps the given one. The component factory
 * returns ExecutorsRegistrar.c.get() cast to ScheduledExecutorService. invoke calls
 * onRenderedFirstFrame on its argument, and the remaining overrides forward to helper calls
 * unchanged.
 */
package app.render

import com.google.firebase.concurrent.ExecutorsRegistrar
import com.yandex.div.internal.parser.ValueValidator
import components.ComponentContainer
import components.ComponentFactory
import failures.ErrorReporter
import geometry.Rect
import lang.NothingValueException
import scope.Host
import text.TextInclusionStrategy
import yads.i0_2
import yads.me2
import yads.mf1
import yads.mq0
import yads.rq0
import yads.s21
import yads.u21
import java.util.Locale
import java.util.concurrent.ScheduledExecutorService

class ValidatorConfig(
    @JvmField val validatorKind: Int
) : rq0, s21, mf1<Any?>, ValueValidator<Any>, TextInclusionStrategy, ComponentFactory<Any> {

    override fun isIncluded(
        textBounds: Rect,
        rect: Rect
    ): Boolean {
        return textBounds.overlaps(rect)
    }


    override fun createExtractors_3(): Array<mq0> {
        return i0_2.a()
    }


    override fun a(
        p1: Int,
        p2: Int,
        p3: Int,
        p4: Int,
        p5: Int
    ): Boolean {
        return u21.b(p1, p2, p3, p4, p5)
    }

    override fun invoke(p1: Any?) {
        (p1 as me2).onRenderedFirstFrame()
    }

    override fun isValid(p1: Any): Boolean {
        // Kinds 6 and 8, and every kind other than 7, require a non-negative Long: 0 passes and -1
        // fails. Kind 7 requires a non-empty String instead.
        return when (validatorKind) {
            6 -> (p1 as Long) >= 0
            7 -> (p1 as String).length >= 1
            8 -> (p1 as Long) >= 0
            else -> (p1 as Long) >= 0
        }
    }

    override fun create(container: ComponentContainer): Any {
        return ExecutorsRegistrar.c.get() as ScheduledExecutorService
    }

    companion object {
        @JvmStatic
        fun resetAndSeek(
            session: Host.Session,
            position: Long
        ) {
            session.target().reset()
            session.seek(position)
        }

        /**
         * Lowercases str with localeArg; for example, "TITLE" with Locale.ROOT gives "title".
         */
        @JvmStatic
        fun toLowerCaseLocale(
            locale: Locale,
            localeMessage: String,
            str: String,
            localeArg: Locale,
            resultMessage: String
        ): String = str.lowercase(localeArg)

        @JvmStatic
        fun createPlaceholder(viewText: String): NothingValueException {
            // The error is reported first, and then a new exception object is returned; the caller
            // decides whether to throw it.
            ErrorReporter.fail(viewText)
            return NothingValueException()
        }
    }
}
