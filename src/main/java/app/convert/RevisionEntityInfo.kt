package app.convert

import kotlinx.datetime.LocalDateTime
import java.util.Locale

/*
 * What the screens show of a revision, under the names they read.
 */

/** The file a screen shows: the saved result, or the input while there is none. */
val RevisionEntity.content: String get() = output ?: path

/** The files that make up the result (what share sends). */
val RevisionEntity.files: List<String> get() = listOfNotNull(output)

/** When the revision was added. */
val RevisionEntity.date: LocalDateTime get() = addedAt

/** The result's size, or null before the work has written it. */
val RevisionEntity.size: Long? get() = newSize

/** The result's size (see [formatSize]); null when unknown. */
fun RevisionEntity.formattedSize(): String? = newSize?.let(::formatSize)

/** [bytes] as "850 B", "12.3 KB" or "1.2 MB". */
fun formatSize(bytes: Long): String = when {
    bytes < 1024 -> "$bytes B"
    bytes < 1024 * 1024 -> String.format(Locale.US, "%.1f KB", bytes / 1024.0)
    else -> String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0))
}
