/*
 * Serializes Preferences as JSON for DataStore, using the injected Json configuration for both
 * reading and writing.
 */
package settings

import androidx.datastore.core.Serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream
import java.io.InputStream
import java.io.OutputStream

class PreferencesStore(
  private val json: Json,
) : Serializer<Preferences> {

  /**
   * Built once, so every defaultValue read returns the same all-defaults instance.
   */
  private val defaultSettings = Preferences()

  override val defaultValue: Preferences
    get() = defaultSettings

  override suspend fun readFrom(stream: InputStream): Preferences {
    // Errors from decoding malformed input propagate to the caller.
    return json.decodeFromStream(Preferences.serializer(), stream)
  }

  override suspend fun writeTo(value: Preferences, stream: OutputStream) {
    json.encodeToStream(
      Preferences.serializer(),
      value,
      stream
    )
  }
}
