/*
 * Initializes the Singular SDK with keys from string resources and a user id from UserIdProvider;
 * run suspends until the id has been fetched, so SDK setup always comes after it.
 */
package analytics

import com.lansavia.image.compressor.CompressImageApp
import com.lansavia.image.compressor.R
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig

import userid.UserIdProvider

class SingularInit(
    private val userIdFetcher: UserIdProvider,
    private val app: CompressImageApp,
) {

    suspend fun run() {
        Hg.a_2.a.a("[SingularManager] Starting to fetch userId")

        val userId = userIdFetcher.fetchUserId()


        Hg.a_2.a.a("[SingularManager] userId fetched, value=$userId")

        // The config pairs the API key with the secret key and sets the fetched id as the custom
        // user id.
        val singularConfig = app.getString(R.string.singular_api_key)
            .let { key -> app.getString(R.string.singular_secret_key).let { SingularConfig(key, it) } }
            .withCustomUserId(userId)
        Singular.init(app, singularConfig)
        Hg.a_2.a.a("[SingularManager] SDK initialized successfully")
    }
}
