/*
 * Checks the settings serializer: a round trip through writeTo and readFrom gives equal
 * Preferences, and JSON that lacks fields or has extra keys still reads.
 */
package settings

import app.convert.Language
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayOutputStream

class PreferencesStoreTest {
    private val store = PreferencesStore(Json { ignoreUnknownKeys = true })

    @Test
    fun writesAndReadsBackTheSettings() = runBlocking {
        val prefs = Preferences(showedIntroScreens = setOf("home"), language = Language.German)
        val out = ByteArrayOutputStream()
        store.writeTo(prefs, out)
        assertEquals(prefs, store.readFrom(out.toByteArray().inputStream()))
    }

    @Test
    fun missingFieldsTakeTheirDefaults() = runBlocking {
        // The unknown key is skipped because the Json is built with ignoreUnknownKeys, and every
        // absent field keeps the Preferences default.
        val read = store.readFrom("""{"language":"French","unknown":1}""".byteInputStream())
        assertEquals(Preferences(language = Language.French), read)
        assertEquals(Preferences(), store.defaultValue)
    }
}
