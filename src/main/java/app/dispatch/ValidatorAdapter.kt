/*
 * Implements several unrelated callback interfaces in one class, and only the single-value
 * validation depends on mode. The other overrides return fixed results or delegate to od0 and
 * re_2. The companion adds static helpers for arguments, strings and logging.
 */
package app.dispatch

import analytics.AnalyticsListener
import animation.Easing
import com.google.android.gms.internal.ads.zzee
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.internal.parser.JsonParsers
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import drm.DrmSessionManager
import java.io.File
import java.lang.reflect.Constructor
import kotlin.jvm.internal.Intrinsics
import util.ListenerSet
import yads.md0
import yads.mq0
import yads.od0
import yads.re_2
import yads.rq0

/**
 * Shared callback implementation; the value validation rule depends on [mode].
 */
class ValidatorAdapter(
    val mode: Int
) : md0, rq0, ListenerSet.Event, DrmSessionManager.DrmSessionReference, ValueValidator<Any>, ListValidator<Any>, Easing {

    /**
     * Ignores all three arguments and always builds an instance with mode 3, which accepts a long
     * only when it is strictly positive.
     */
    constructor(eventTime: AnalyticsListener.EventTime?, i: Int, i1: Int) : this(3)

    override fun a(): Constructor<*> {
        return od0.b()
    }

    override fun createExtractors_3(): Array<mq0> {
        return re_2.a()
    }

    override fun invoke(o: Any?) {
        (o as AnalyticsListener).javaClass
    }

    override fun isValid(o: Any): Boolean {
        // Mode 6 checks a string through JsonParsers.a. Modes 11 to 13 accept zero and above, and
        // any other mode needs a value above zero, so 0L passes in mode 12 but fails in mode 3.
        return when (mode) {
            6 -> JsonParsers.a(o as String)
            11 -> (o as Long) >= 0L
            12 -> (o as Long) >= 0L
            13 -> (o as Long) >= 0L
            else -> (o as Long) > 0L
        }
    }

    override fun release() {

    }

    override fun transform(f: Float): Float {
        return f
    }

    /**
     * Accepts any list with at least one element, whatever the mode.
     */
    override fun isValid(list: List<Any>): Boolean {
        return list.size >= 1
    }

    companion object {
        @JvmStatic
        fun getArgument(evaluable: Evaluable?, evaluableName: String, list: List<*>?, listName: String, index: Int): Any? {
            // A null evaluable or list throws with the given name before indexing, and an index
            // outside the list throws as usual.
            Intrinsics.checkNotNullParameter(evaluable, evaluableName)
            Intrinsics.checkNotNullParameter(list, listName)
            return list!![index]
        }

        @JvmStatic
        fun appendLong(l: Long, s: String?, builder: StringBuilder): String {
            builder.append(l)
            builder.append(s)
            return builder.toString()
        }

        @JvmStatic
        fun prefixFile(file: File?, s: String): String {
            return StringBuilder(s).append(file).toString()
        }

        @JvmStatic
        fun appendStrings(s: String?, s1: String?, builder: StringBuilder): String {
            builder.append(s)
            builder.append(s1)
            return builder.toString()
        }

        @JvmStatic
        fun logConcatenated(s: String?, s1: String, s2: String?) {
            zzee.zzc(s2, s1 + s)
        }
    }
}
