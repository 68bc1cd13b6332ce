package app.convert

/** The compress options offered, in order; the custom size starts empty. */
fun defaultCompressOptions(): List<FileSize> =
    listOf(FileSize.LargeSize, FileSize.MediumSize, FileSize.SmallSize, FileSize.CustomFileSize())
