package app.showcase

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.lansavia.image.compressor.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import java.util.UUID
import kotlin.math.max
import kotlin.math.roundToInt

/*
 * Source form of the showcase fork's parts that the first commit holds only as calls or as
 * decompiled lambdas: the entry IntroShowcase, its popup (ShowcaseCallbacks2 kind 0 adds the
 * window, ShowcaseDisposable kind 0 removes it), the page content (ShowcaseActionLambda kind 0 is
 * the text offset, ShowcaseCallbacks kind 0 the tap), the overlay drawing (ShowcaseCanvasDraw),
 * ShowcaseStyle, ShowcaseEntry and the Compress screen's pages.
 */

/** The editor's name for [ShowcaseTargetFactory] (canopas' IntroShowcaseScope). */
typealias IntroShowcaseScope = ShowcaseTargetFactory

/** How a target's guide is drawn: background (with [alpha]), the pulsing rings, the target's shape and its scrim. */
class ShowcaseStyle(
    val backgroundColor: Color,
    val highlightColor: Color,
    val shape: Shape,
    val alpha: Float = 0.9f,
    val scrimColor: Color = Color.White,
)

/** A shown page: its overlay fades in to [target] (ShowcaseProgressAnimation). */
class ShowcaseEntry(val target: State<Float>)

/**
 * Shows [content], whose targets register through the [ShowcaseTargetFactory] receiver, and over it,
 * while [show] holds, one page of [pages] after the other, each over the target of its index (or
 * centred when that target is not on screen). A tap moves to the next page; after the last one, or
 * at the first tap when [dismissOutside] is set, [onDone] is called. The guide starts again from its
 * first page once [show] has turned false.
 */
@Composable
fun IntroShowcase(
    show: Boolean,
    onDone: () -> Unit,
    pages: List<IntroductionContent>,
    state: IntroShowcaseState?,
    dismissOutside: Boolean,
    content: @Composable ShowcaseTargetFactory.() -> Unit,
) {
    val showcaseState = state ?: remember { IntroShowcaseState(0) }
    val factory = remember(showcaseState) { ShowcaseTargetFactory(showcaseState) }
    factory.content()
    val page = showcaseState.animatable
    LaunchedEffect(show) { if (!show) page.intValue = 0 }
    if (show && page.intValue < pages.size) {
        ShowcasePopup(showcaseState, pages, dismissOutside, onDone)
    }
}

/** The current page in a window of its own over the screen (IntroShowcasePopupView). */
@Composable
internal fun ShowcasePopup(
    state: IntroShowcaseState,
    pages: List<IntroductionContent>,
    dismissOutside: Boolean,
    onDone: () -> Unit,
) {
    val view = LocalView.current
    val parent = rememberCompositionContext()
    val id = rememberSaveable { UUID.randomUUID() }
    val index = state.animatable.intValue
    val target = state.targets[index]?.takeIf { it.coordinates.isAttached }
    val content by rememberUpdatedState<@Composable () -> Unit> {
        ShowcaseContent(target, pages[index]) {
            if (dismissOutside || index + 1 >= pages.size) {
                state.animatable.intValue = pages.size
                onDone()
            } else {
                state.animatable.intValue = index + 1
            }
        }
    }
    val popup = remember { IntroShowcasePopupView(view, id).apply { show(parent) { content() } } }
    DisposableEffect(popup) {
        popup.windowManager.addView(popup, popup.layoutParams)
        ShowcaseDisposable(popup, 0)
    }
}

/** One page: the dimmed screen with the target cut out and ringed, and the page's text beside it. */
@Composable
internal fun ShowcaseContent(target: IntroShowcaseTarget?, page: IntroductionContent, onDismiss: () -> Unit) {
    val style = target?.style ?: ShowcaseStyle(
        MaterialTheme.colorScheme.inverseOnSurface.copy(alpha = 0.90f),
        MaterialTheme.colorScheme.surfaceVariant,
        MaterialTheme.shapes.small,
    )
    val dismissRequested = remember(page) { mutableStateOf(false) }
    val alpha = remember(page) { Animatable(0f) }
    val scale = remember(page) { Animatable(0.6f) }
    val rings = remember(page) { listOf(Animatable(0f), Animatable(0f)) }
    val entry = ShowcaseEntry(rememberUpdatedState(style.alpha))
    LaunchedEffect(page) { ShowcaseInitialAnimation(scale)(this) }
    LaunchedEffect(page) { ShowcaseProgressAnimation(alpha, entry)(this) }
    rings.forEachIndexed { i, ring ->
        LaunchedEffect(ring) {
            ShowcaseDelayedAnimation(i, ring, tween(2000, easing = FastOutLinearInEasing))(this)
        }
    }
    LaunchedEffect(dismissRequested.value) { ShowcaseDismissAnimation(onDismiss, dismissRequested, alpha, scale)(this) }

    val bounds = target?.coordinates?.boundsInWindow()
    Box(
        Modifier.fillMaxSize()
            .graphicsLayer { this.alpha = alpha.value }
            .pointerInput(page, ShowcasePointerHandler(dismissRequested))
            .semantics { onClick { dismissRequested.value = true; true } }
    ) {
        val progress = ArrayList(rings.map { it.value })
        Canvas(Modifier.fillMaxSize().graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)) {
            if (bounds != null) {
                ShowcaseCanvasDraw(target, progress, bounds, max(bounds.width, bounds.height).roundToInt())(this)
            } else {
                drawRect(style.backgroundColor, size = size, alpha = style.alpha)
            }
        }
        val textModifier = Modifier.graphicsLayer { scaleX = scale.value; scaleY = scale.value }
        if (bounds == null) {
            Box(textModifier.align(Alignment.Center)) { IntroductionContent(page) }
        } else {
            val offsetY = remember(page) { mutableFloatStateOf(0f) }
            val margin = with(LocalDensity.current) { 24.dp.toPx() }
            val onPositioned = PopupOffsetCalculator(LocalDensity.current, LocalConfiguration.current, bounds, margin, offsetY)
            Box(
                Modifier.offset { IntOffset(0, offsetY.floatValue.roundToInt()) }
                    .onGloballyPositioned { onPositioned(it) }
                    .then(textModifier)
            ) { IntroductionContent(page) }
        }
    }
}

/**
 * Draws the overlay of [targets]: the dimmed background, a ring for each of [progressValues] (growing
 * from the centre of [palette], the target's bounds, to twice [radius], fading as it grows) and the
 * target's shape cut out of the background.
 */
internal class ShowcaseCanvasDraw(
    private val targets: IntroShowcaseTarget,
    private val progressValues: ArrayList<Float>,
    private val palette: Rect,
    private val radius: Int,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        val style = targets.style
        drawRect(style.backgroundColor, size = size, alpha = style.alpha)
        progressValues.forEach { progress ->
            drawCircle(style.highlightColor, 2f * (radius * progress), palette.center, alpha = 1 - progress)
        }
        // An outline of any other kind gets no scrim.
        when (val outline = style.shape.createOutline(palette.size, layoutDirection, this)) {
            is Outline.Generic -> Unit
            is Outline.Rectangle ->
                drawRect(style.scrimColor, palette.topLeft, outline.rect.size, blendMode = BlendMode.Xor)
            is Outline.Rounded -> {
                // The x radius of the first corner serves both axes of every corner.
                val corner = outline.roundRect.topLeftCornerRadius.x
                val size = Size(outline.roundRect.width, outline.roundRect.height)
                drawRoundRect(style.scrimColor, palette.topLeft, size, CornerRadius(corner, corner), blendMode = BlendMode.Xor)
            }
        }
    }
}

/** The Compress screen's guide (one page). */
fun compressPhotoIntroPages(): ImmutableList<IntroductionContent> = persistentListOf(
    IntroductionContent(R.string.compress_photo_intro_title, R.string.compress_photo_intro_text),
)
