/*
 * Immutable record of a folder: id, path, name, last-added date, image count and size.
 */
package app.convert

import kotlinx.datetime.LocalDateTime

data class Folder(
    val id: Long,
    val path: String,
    val lastAddedDate: LocalDateTime,
    val name: String,
    val imagesCount: Int,
    val imagesSize: Long,
)
