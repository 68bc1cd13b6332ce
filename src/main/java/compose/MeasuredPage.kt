/*
 * Holds the result of one list measurement, exposing it as ListLayoutInfo and delegating the
 * MeasureResult members to measurable. copyWithOffset applies a small scroll by moving the already
 * placed items and their running animations along the main axis instead of measuring again. It
 * returns null whenever the shift would leave the first visible item or pass the first or last
 * item.
 */
package compose

import app.draggable.Orientation
import app.render.LayoutUtils
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import ui.layout.MeasureResult
import ui.unit.Constraints
import app.vector.Density

/**
 * Measured state of the list that can be shifted by a scroll delta without remeasuring.
 */
class MeasuredPage(
    val layoutInfo: FirstVisibleItem?,
    val index: Int,
    val reversed: Boolean,
    val offsetFactor: Float,
    val measurable: MeasureResult,
    val spacing: Float,
    val hasNoItems: Boolean,
    val scope: CoroutineScope,
    val layoutSpec: Density,
    val pageNumber: Int,
    val itemProvider: (Int) -> List<Pair<Int, Constraints>>,
    val spanIndexMapper: (Int) -> Int,
    override val items: List<MeasuredListItem>,
    override val scrollOffset: Int,
    override val viewportEndOffset: Int,
    val spanCount: Int,
    val isVertical: Boolean,
    override val orientation: Orientation,
    val beforePadding: Int,
    val afterPadding: Int
) : ListLayoutInfo, MeasureResult by measurable {
    /**
     * For a 1080 by 1920 result this is (1080 shl 32) or 1920; masking the height keeps sign
     * extension from overwriting the width half.
     */
    override val packedSize: Long
        get() = measurable.run { (width.toLong() shl 32) or (height.toLong() and 0xffffffffL) }
    override val beforeContentPadding: Int
        get() = this.beforePadding
    override val afterContentPadding: Int
        get() = this.afterPadding
    override val endPadding: Int
        get() = this.afterPadding
    /**
     * Negated, so a scroll offset of 40 gives a viewport start of -40.
     */
    override val viewportStartOffset: Int
        get() = -scrollOffset

    /**
     * Returns a copy shifted by [newOffset] without remeasuring, or null when the shift
     * cannot be applied to the current items.
     *
     * @param updateAnimations Whether the running item animations are shifted as well.
     */
    fun copyWithOffset(
        newOffset: Int,
        updateAnimations: Boolean
    ): MeasuredPage? {
        if (hasNoItems || items.isEmpty() || layoutInfo == null) {
            return null
        }
        // index minus the shift must stay within the first visible item's size. With index 30 and
        // a size of 50, a shift of 10 gives 20 and is kept, while a shift of 40 gives -10 and
        // returns null.
        val mspan = index - newOffset
        if (mspan < 0 || mspan >= layoutInfo.mainAxisSizeWithSpacings) {
            return null
        }
        val firstItem = items.first()
        val lastItem = items.last()
        if (firstItem.isNonScrollable || lastItem.isNonScrollable) return null
        val mainAxisSizeWithoutOffset = viewportEndOffset
        val currentOffset = scrollOffset

        // The shift must not move past the first or the last item
        val shouldApplyOffset =
            if (newOffset < 0) {
                // Both the first item's end beyond scrollOffset and the last item's end beyond
                // viewportEndOffset must exceed the shift. With the first item at -20, size 100
                // and scrollOffset 0, that leaves 80. With the last at 900, size 100 and
                // viewportEndOffset 960, that leaves 40. So -30 passes and -40 fails.
                min(
                    firstItem.mainAxisSizeWithSpacings +
                            LayoutUtils.mainAxisOffset(
                                firstItem,
                                orientation
                            ) - currentOffset,
                    lastItem.mainAxisSizeWithSpacings +
                            LayoutUtils.mainAxisOffset(
                                lastItem,
                                orientation
                            ) - mainAxisSizeWithoutOffset
                ) > -newOffset
            } else {
                // With scrollOffset 0, the first item at -20 and the last at 900 under a
                // viewportEndOffset of 960, the limit is min(20, 60) = 20, so a shift of 10 passes
                // and 20 fails.
                min(
                    currentOffset - LayoutUtils.mainAxisOffset(
                        firstItem,
                        orientation
                    ),
                    mainAxisSizeWithoutOffset -
                            LayoutUtils.mainAxisOffset(
                                lastItem,
                                orientation
                            )
                ) > newOffset
            }
        if (!shouldApplyOffset){
            return null

        }

        // Items are changed in place and the copy reuses the same list, so the receiver's items
        // carry the shifted offsets too.
        for (itemIndex in 0 until items.size) {
            val item = items[itemIndex]
            if (!item.isNonScrollable) {
                val indices = item.offset
                // offset packs x in the upper 32 bits and y in the lower 32 bits. Only the
                // main-axis half moves: y for vertical items and x otherwise. The lower mask
                // followed by toInt keeps a negative y intact.
                val orientation =
                    if (item.isVertical){
                        (indices shr 32).toInt()
                    }
                    else{
                        (indices shr 32).toInt() + newOffset
                    }
                val mindex = if (item.isVertical){
                    (indices and 0xffffffffL).toInt() + newOffset
                }
                else{
                    (indices and 0xffffffffL).toInt()
                }
                item.offset = (orientation.toLong() shl 32) or (mindex.toLong() and 0xffffffffL)
                if (updateAnimations) {
                    val animator = item.animator
                    // Every placeable with a running animation gets the same main-axis shift in
                    // rawOffset, keeping the animation in step with its item.
                    for (timesAnimate in 0 until item.placeables.size) {
                        val animation = animator.getAnimation(timesAnimate, item.key)
                        if (animation != null) {
                            val sizes = animation.rawOffset
                            val mHasAnimations = if (item.isVertical) {
                                (sizes and 0xffffffffL).toInt() + newOffset
                            }
                            else {
                                (sizes and 0xffffffffL).toInt()
                            }
                            val placerIndex = if (item.isVertical) {
                                (sizes shr 32).toInt()
                            }
                            else {
                                (sizes shr 32).toInt() + newOffset
                            }
                            animation.rawOffset =
                                (mHasAnimations.toLong() and 0xffffffffL) or (placerIndex.toLong() shl 32)
                        }
                    }
                }
            }
        }

        // The copy keeps scrollOffset and viewportEndOffset, records the shift in offsetFactor,
        // and sets reversed for any positive shift.
        return MeasuredPage(
            layoutInfo = layoutInfo,
            index = mspan,
            reversed = reversed || newOffset > 0,
            offsetFactor = newOffset.toFloat(),
            measurable = measurable,
            spacing = spacing,
            hasNoItems = hasNoItems,
            scope = scope,
            layoutSpec = layoutSpec,
            pageNumber = pageNumber,
            itemProvider = itemProvider,
            spanIndexMapper = spanIndexMapper,
            items = items,
            scrollOffset = scrollOffset,
            viewportEndOffset = viewportEndOffset,
            spanCount = spanCount,
            isVertical = isVertical,
            orientation = orientation,
            beforePadding = beforePadding,
            afterPadding = afterPadding
        )
    }
}
