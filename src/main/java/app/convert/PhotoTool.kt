/*
 * Tools; all four entries keep the defaults of 10 free selections, unlimited premium, and batch
 * editing.
 */
package app.convert

enum class PhotoTool(
    val maxSelectForFree: Int = 10,
    val maxSelectForPremium: Int = Int.MAX_VALUE,
    val isBatchEditSupported: Boolean = true,
) {
    CompressPhotos,
    AdvancedCompress,
    EditPhoto,
    ConvertFileFormat,
}
