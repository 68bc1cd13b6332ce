/*
 * Session id, timestamp and string key-value pairs for an event.
 */
package app.metadata

public data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, String>,
)
