/*
 * Returns a value chosen by kind on each call: kind 0 gives an enum serializer over all Language
 * values, and unknown kinds give an empty map.
 */
package settings

import B0.StateFactory
import Sf.EnumSerializer
import app.convert.Language
import app.render.RenderHolder

class EnumValuesProvider(private val kind: Int) : () -> Any {
  override fun invoke(): Any =
    when (kind) {
      0 -> EnumSerializer(
        "com.lansavia.image.compressor.domain.models.Language",
        Language.values()
      )

      1 -> StateFactory.create(0L)
      2 -> RenderHolder(7)
      else -> emptyMap<Any?, Any?>()
    }
}
