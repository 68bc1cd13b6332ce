/*
 * Draws an image under a dimmed overlay with a clear crop window and four draggable corner
 * handles, all driven by one CropState. AsyncCropImage loads the image through the app's image
 * loader, sizes its box to the image's proportions and writes the measured size into the state's
 * bounds. That write changes SizeListener's key, so an initial crop is placed: a free ratio fills
 * the bounds and a fixed ratio is centred. Once the image has loaded, CropOverlay reads the bounds
 * and the crop rect, and handle drags feed back through updateCrop, which clamps each result.
 */
package app.crop

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import app.convert.Option
import app.convert.Option.Fixed
import app.convert.Option.Free
import app.ui.LocalImageLoader
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import kotlin.math.roundToInt

@Composable
fun CropOverlay(
    modifier: Modifier = Modifier,
    state: CropState,
    aspectRatio: Option,
    color: Color,
) {
    // Keyed on the state, its current bounds and the ratio, so the initial crop is placed again
    // whenever any of them changes.
    SizeListener(state, aspectRatio)

    // Before the image area is measured and a crop is placed, one of these rects is still
    // Rect.Zero, so nothing is drawn.
    if (state.getBounds() != Rect.Zero && state.getCropRect() != Rect.Zero) {
        // Read from MutableState during composition, so each crop update recomposes the overlay
        // with fresh coordinates for both the drawing and the handles.
        val cropTopLeft = state.getCropRect().topLeft
        val cropSize = state.getCropRect().size
        SubcomposeLayout(
            // The layer lets BlendMode.Clear cut through the dimmed overlay only
            modifier = modifier
                .graphicsLayer(alpha = 0.99f)
                .drawBehind {
                    val bounds = state.getBounds()
                    // The whole image area is dimmed first; the next rect then clears the crop
                    // window out of that dimmed layer.
                    drawRect(color, bounds.topLeft, bounds.size)
                    drawRect(Color.Transparent, cropTopLeft, cropSize, blendMode = BlendMode.Clear)
                },
            measurePolicy = { constraints ->
                val left = cropTopLeft.x.toDp()
                val top = cropTopLeft.y.toDp()
                val right = (cropTopLeft.x + cropSize.width).toDp()
                val bottom = (cropTopLeft.y + cropSize.height).toDp()
                // A corner handle moves its edges; with a fixed ratio the whole crop area is moved instead
                val cornerDrag = { isLeft: Boolean, isTop: Boolean ->
                    { horizontal: Boolean, amount: Float ->
                        val rect = state.getCropRect()
                        val updated = when {
                            // With a fixed ratio the rect only moves, so its proportions hold: a
                            // horizontal amount of 10 adds 10 to both left and right.
                            aspectRatio is Fixed ->
                                if (horizontal) rect.translate(amount, 0f) else rect.translate(0f, amount)
                            // In free mode a single edge moves: dragging the left handle 10 px
                            // right changes left from 100 to 110 while right stays put, so the
                            // width shrinks by 10.
                            horizontal && isLeft -> rect.copy(left = rect.left + amount)
                            horizontal -> rect.copy(right = rect.right + amount)
                            isTop -> rect.copy(top = rect.top + amount)
                            else -> rect.copy(bottom = rect.bottom + amount)
                        }
                        // Passing true marks the state as dragging, which stops SizeListener from
                        // placing a free crop again. updateCrop keeps the old edges on any axis
                        // whose side would drop below 200 px.
                        state.updateCrop(updated, true)
                    }
                }
                val placeables = subcompose(Unit) {
                    Box(Modifier.fillMaxSize()) {
                        // Each dp offset puts a handle's top-left at one crop corner; the four
                        // lambdas differ only in which edges they move.
                        CropHandle(Alignment.TopStart, left, top, 16.dp, onDrag = cornerDrag(true, true))
                        CropHandle(Alignment.TopStart, right, top, 16.dp, onDrag = cornerDrag(false, true))
                        CropHandle(Alignment.TopStart, left, bottom, 16.dp, onDrag = cornerDrag(true, false))
                        CropHandle(Alignment.TopStart, right, bottom, 16.dp, onDrag = cornerDrag(false, false))
                    }
                }.map { it.measure(constraints) }
                layout(constraints.maxWidth, constraints.maxHeight) {
                    placeables.forEach { it.place(0, 0) }
                }
            }
        )
    }
}

@Composable
fun BoxScope.CropHandle(
    alignment: Alignment,
    offsetX: Dp,
    offsetY: Dp,
    size: Dp,
    color: Color = MaterialTheme.colorScheme.primary,
    onDrag: (Boolean, Float) -> Unit
) {
    // The box is shifted by the offset from the parent's top-start corner.
    // minimumInteractiveComponentSize enlarges it to a touch-sized area, and the circle is drawn
    // at that area's centre.
    Box(
        modifier = Modifier
            .offset(offsetX, offsetY)
            .align(alignment)
            .pointerInput(Unit, CropDragHandler(onDrag))
            .minimumInteractiveComponentSize()
            .drawBehind {
                // The radius is half of size, so the 16 dp passed by CropOverlay gives a dot 16 dp
                // across.
                drawCircle(color, radius = size.toPx() / 2)
            }
    )
}

const val MinScale = 1f
const val MaxScale = 2f

/**
 * Width in dp of the crop frame's outer lines (GridLinesDrawer), by which the corner marks sit
 * outside it (ShadowDrawer). The first commit uses these two names without their values; 2 and 1
 * are chosen.
 */
const val ShadowHandleDp = 2f

/** Width in dp of the dashed lines that cut the crop frame in thirds (GridLinesDrawer). */
const val GridLineDp = 1f

@Composable
fun AsyncCropImage(
    modifier: Modifier,
    path: String,
    state: CropState,
    color: Color = MaterialTheme.colorScheme.scrim,
    aspectRatio: Option
) {
    // The painter state is collected so this composable recomposes when loading finishes and the
    // image's size becomes known.
    val painter = rememberAsyncImagePainter(
        model = path,
        imageLoader = LocalImageLoader.current,
    )
    val painterState by painter.state.collectAsState()
    val isLoaded = painterState is AsyncImagePainter.State.Success
    SizeListener(state, aspectRatio)
    // Until the image has loaded its proportions are unknown, so a square is used
    val ratio = if (isLoaded) {
        // For example, a 4000×3000 image gives 1.333, so the outer box is 4:3 and the fitted Image
        // fills it.
        painter.intrinsicSize.width / painter.intrinsicSize.height
    } else {
        1f
    }
    Box(
        modifier = modifier.aspectRatio(ratio),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier.onSizeChanged { state.boundsState.value = Rect(Offset.Zero, it.toSize()) },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
            if (isLoaded) {
                // The overlay and its handles appear only after a successful load, once the bounds
                // match the real image proportions.
                CropOverlay(state = state, aspectRatio = aspectRatio, color = color)
            }
        }
    }
}

@Composable
fun SizeListener(
    state: CropState,
    aspectRatio: Option,
) = LaunchedEffect(state, state.getBounds(), aspectRatio) {
    // A free crop is left alone while dragging; a fixed-ratio crop is placed again whenever the
    // effect runs.
    if (!state.isDragging.value || aspectRatio is Fixed) {
        val bounds = state.getBounds()
        when (aspectRatio) {
            is Free -> if (!state.isBoundsSet) {
                state.updateCrop(bounds, false)
            }

            is Fixed -> {
                val calculator = AspectRatio(aspectRatio.value)
                // Bounds are rounded to whole pixels for Constraints, so 1000.4×500.6 becomes
                // 1000×501.
                var constraints = Constraints(
                    maxWidth = (bounds.right - bounds.left).roundToInt(),
                    maxHeight = (bounds.bottom - bounds.top).roundToInt()
                )
                // Strict fits are tried before relaxed ones, the first non-empty size wins
                val fitted = calculator.heightForWidth(constraints, true).takeIf { it != IntSize.Zero }
                    ?: calculator.widthForHeight(constraints, true).takeIf { it != IntSize.Zero }
                    ?: calculator.minHeightForWidth(constraints, true).takeIf { it != IntSize.Zero }
                    ?: calculator.minWidthForHeight(constraints, true).takeIf { it != IntSize.Zero }
                    ?: calculator.heightForWidth(constraints, false).takeIf { it != IntSize.Zero }
                    ?: calculator.widthForHeight(constraints, false).takeIf { it != IntSize.Zero }
                    ?: calculator.minHeightForWidth(constraints, false).takeIf { it != IntSize.Zero }
                    ?: calculator.minWidthForHeight(constraints, false)
                // If every attempt returned zero, the bounds-sized constraints stay, and the crop
                // covers the whole image area.
                if (fitted != IntSize.Zero) {
                    constraints = Constraints.fixed(fitted.width, fitted.height)
                }
                val size = Size(constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat())
                val center = bounds.center
                // Centres the fitted size on the bounds: bounds 0,0–1000,500 with a fitted 500×500
                // give a crop of 250,0–750,500. Passing false leaves the dragging flag unchanged.
                state.updateCrop(Rect(center - Offset(size.width / 2, size.height / 2), size), false)
            }
        }
    }
}

@Composable
fun rememberCropState(rect: (() -> Rect)? = null): CropState = rememberSaveable(saver = CropState.Saver) {
    // Without a rect the state starts at Rect.Zero, which lets SizeListener fill the bounds with
    // the crop in Free mode.
    CropState(rect?.invoke() ?: Rect.Zero)
}
