/*
 * Serializable settings record; every field has a default, so Preferences() is a complete empty
 * value, and the explicit serial name keeps the stored type name independent of this package.
 */
package settings

import app.convert.Language
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lansavia.image.compressor.data.settings.models.Preferences")
data class Preferences(
  val selectedProfileUniqueId: String? = null,
  val isReferrerHandled: Boolean = false,
  val lastInAppReviewShowTime: Long? = null,
  val lastOfferSeenTimeMillis: Long? = null,
  val showedIntroScreens: Set<String> = emptySet(),
  val language: Language? = null,
)
