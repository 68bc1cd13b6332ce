package app.convert

import kotlinx.datetime.LocalDateTime
import java.util.UUID

data class RevisionEntity(
    val id: Long,
    val action: PhotoTool,
    val mimeType: String?, // MimeType of the input
    val path: String, // Input path
    val newName: String?, // New File name
    val newSize: Long?, // New File size
    val newWidth: Int?, // New width of the output
    val newHeight: Int?, // New height of the output
    val originalWidth: Int, // Width of the original input
    val originalHeight: Int, // Height of the original input
    val originalSize: Long, // Size of the original input
    val output: String?, // Output path (nullable)
    val uuid: UUID, // Unique identifier of the image
    val isFinished: Boolean, // If the conversion finished
    val addedAt: LocalDateTime, // Date of the addition
) {
    /**
     * Gives a string like "800x600" only when both new dimensions are set, and null otherwise.
     */
    fun dimensions(): String? {
        if (newWidth != null && newHeight != null) {
            return "${newWidth}x$newHeight"
        }
        return null
    }
}
