/*
 * Immutable record of one image: names, path, size, pixel dimensions, media and bucket ids, and
 * date added.
 */
package app.convert

import kotlinx.datetime.LocalDateTime

data class Image(
    val name: String,
    val parent: String,
    val title: String,
    val path: String,
    val size: Long,
    val width: Int,
    val height: Int,
    val mediaId: Long,
    val bucketId: Long,
    val dateAdded: LocalDateTime,
)
