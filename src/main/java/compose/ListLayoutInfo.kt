package compose

import app.draggable.Orientation

/**
 * Both viewport offsets lie on the main axis. Read packedSize with shr 32 and the low 32 bits.
 */
interface ListLayoutInfo {
    /** Width in the upper 32 bits, height in the lower 32 bits. */
    val packedSize: Long

    val beforeContentPadding: Int

    val afterContentPadding: Int

    val endPadding: Int

    val orientation: Orientation

    val scrollOffset: Int

    val viewportStartOffset: Int

    val items: List<ListItemInfo>

    val viewportEndOffset: Int
}
