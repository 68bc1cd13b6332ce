/*
 * Bundles several unrelated callback interfaces into one object whose integer kind selects the
 * branch taken in apply and isValid. create, a and fromBundle each hand their argument to one
 * static helper and return its result, while read parses a JSON object into a BuildIdInfo. The
 * only state is kind, fixed at construction, and the companion adds static helpers that need no
 * instance.
 */
package app.bridge

import android.os.Bundle
import android.util.JsonReader

import androidx.work.multiprocess.RemoteWorkManagerClient

import com.applovin.impl.h5_2
import com.applovin.impl.sdk.o_2
import com.applovin.impl.y2_2
import com.applovin.mediation.MaxAdListener
import com.google.firebase.datatransport.TransportRegistrar
import com.yandex.div.internal.parser.ValueValidator

import components.InstanceFactory
import components.InstanceSource

import crashreport.BuildIdInfo

import events.EventBus

import functions.Mapper

import io.appmetrica.analytics.impl.G0_2
import io.appmetrica.analytics.impl.Jd_2
import io.appmetrica.analytics.impl.Sd_2
import io.appmetrica.analytics.impl.bl

import java.io.IOException
import java.util.HashMap

import json.JsonMapper

import kotlin.jvm.internal.F_2
import kotlin.jvm.internal.p_2

import payload.Payload

import reflection.PropertyHandle

import yads.jm1
import yads.wq
import yads.xq

// One class serving several callback interfaces; `kind` selects the behaviour where they overlap.
class TypedAdapter(@JvmField val kind: Int) :
    InstanceFactory,
    wq,
    Mapper,
    JsonMapper.ObjectReader,
    ValueValidator<Any>,
    Sd_2,
    EventBus.Listener {

    /**
     * Ignores both arguments and always yields an adapter with kind 4.
     */
    constructor(source: Payload.Source, name: String) : this(4)

    override fun apply(t: Any?): Any? = when (kind) {
        3 -> { val tag = RemoteWorkManagerClient.j; null }
        else -> y2_2.y(t as h5_2)
    }

    override fun create(source: InstanceSource): Any? = TransportRegistrar.a(source)

    /**
     * kind 11 treats value as a Double and accepts the closed range 0.0 to 1.0, so 0.5 passes and
     * 1.2 fails; every other kind treats it as a Long and accepts 0 or more. A value of the other
     * type fails the cast.
     */
    override fun isValid(value: Any): Boolean = if (kind == 11) (value as Double) >= 0.0 && (value as Double) <= 1.0 else (value as Long) >= 0

    override fun a(input: G0_2): bl? = Jd_2.b(input)

    @Throws(IOException::class)
    override fun read(reader: JsonReader): Any {
        var arch: String? = null
        var libraryName: String? = null
        var buildId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "arch" -> arch = reader.nextString() ?: throw NullPointerException("Null arch")
                "libraryName" -> libraryName = reader.nextString() ?: throw NullPointerException("Null libraryName")
                "buildId" -> buildId = reader.nextString() ?: throw NullPointerException("Null buildId")
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Every missing field is named, each after a space: an object with only arch and buildId
        // fails with "Missing required properties: libraryName".
        if (arch == null || libraryName == null || buildId == null) {
            val sb = StringBuilder()
            if (arch == null) sb.append(" arch")
            if (libraryName == null) sb.append(" libraryName")
            if (buildId == null) sb.append(" buildId")
            throw IllegalStateException("Missing required properties:$sb")
        }
        return BuildIdInfo(arch, libraryName, buildId)
    }

    override fun fromBundle(bundle: Bundle): xq = jm1.a(bundle)
    override fun invoke(obj: Any?) { obj as Payload }

    companion object {
        @JvmStatic
        fun propertyReference(c: Class<*>, name: String, signature: String, argc: Int, method: F_2): PropertyHandle =
            method.e(p_2(c, name, signature, argc))
        /**
         * Appends the listener's string form ("null" when absent) to sb, which keeps it, then
         * passes the whole buffer text with pdid to binder.a.
         */
        @JvmStatic
        fun appendAndLog(sb: StringBuilder, doc: MaxAdListener?, binder: o_2, pdid: String) { binder.a(pdid, sb.append(doc).toString()) }
        @JvmStatic
        fun putPair(map: HashMap<Any?, Any?>, access: String, fire: Int?, accessCount: Int, accessDur: String) { map[access] = fire; map[accessDur] = accessCount }
    }
}
