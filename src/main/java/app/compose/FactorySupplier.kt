/*
 * Supplies one of five values chosen by index: a one-item persistent list of introduction content,
 * a value assembled from a builder and one function adapter, a serial descriptor with a single Int
 * months element, the IO dispatcher, and a map serializer from String keys to contextually
 * resolved values.
 */
package app.compose

import functions.FunctionAdapter
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import app.showcase.IntroductionContent

class FactorySupplier(
    val index: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> persistentListOf(IntroductionContent(titleRes = 2131951847, textRes = 2131951663))
        1 -> { val _builder: Ff.b_2 = Ff.M_2.a_2(Hf.d_2(0)); Ff.m_2.a(_builder, arrayOf<(Any?) -> Any?>(Ff.O_2(0)), FunctionAdapter(2)); Ff.M_2(_builder.build()) }
        2 -> buildClassSerialDescriptor("kotlinx.datetime.MonthBased") { element("months", Int.serializer().descriptor) }
        3 -> Dispatchers.IO
        else -> MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, emptyArray()))
    }
}
