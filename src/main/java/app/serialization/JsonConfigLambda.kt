package app.serialization

import kotlinx.serialization.json.JsonBuilder

/**
 * The app's JSON settings: stored data written by another version (unknown keys, defaults left
 * out) still reads ([kind] names the call site).
 */
class JsonConfigLambda(val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
