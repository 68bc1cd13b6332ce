package app.convert

import kotlinx.datetime.LocalDateTime as i_2

/**
 * imagesCount and imagesSize are stored separately, and nothing here keeps them consistent.
 */
data class Folder(
    val id: Long,
    val path: String,
    val lastAddedDate: i_2,
    val name: String,
    val imagesCount: Int,
    val imagesSize: Long,
)
