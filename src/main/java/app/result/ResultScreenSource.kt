package app.result

import android.text.format.Formatter
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import app.convert.PhotoTool
import app.convert.RevisionEntity
import app.convert.SizeSum
import app.screen.ResultScreen
import app.ui.AppBanner
import app.ui.AppSurface
import app.ui.BottomBarAction
import app.ui.components.AppTopBar
import app.ui.providers.AppLocals.LocalIsDark as LocalBooleanState
import com.lansavia.image.compressor.R
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

/*
 * Source form of the result screen, after its decompiled form in ResultScreenKt.kt (ResultScreen
 * = ResultBottomBar, ResultTopBar, ResultContent = ResultScreenContent, ResultItemRow, RevisionRow)
 * and ResultScreenLambdas.kt, with the state and the names its parts call.
 */

/** The revisions of one work (a page at a time), their size sums (null until loaded), the sink. */
data class ResultState(
    val revisions: LazyPagingItems<RevisionEntity>,
    val sizeSum: SizeSum?,
    val eventSink: (ResultEvent) -> Unit,
) : CircuitUiState

class ResultScreenFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? =
        if (screen is ResultScreen) ui<ResultState> { state, modifier -> ResultScreenContent(state, modifier) } else null
}

/** The edited copy of a revision: its output file. */
val RevisionEntity.tempPath: String? get() = output

/** The tool that made a revision. */
val RevisionEntity.tool: PhotoTool get() = action

/** The bottom bar's actions; replacing the originals is for premium users. */
val defaults: List<BottomBarAction> by lazy {
    listOf(
        BottomBarAction(R.drawable.ic_replace, R.string.result_replace, ResultEvent.ReplaceEvent, isPremium = true, testTag = "replace"),
        BottomBarAction(R.drawable.ic_compare, R.string.result_compare, ResultEvent.CompareEvent, testTag = "compare"),
        BottomBarAction(R.drawable.ic_share, R.string.result_share_all, ResultEvent.ShareAllEvent, testTag = "share_all"),
        BottomBarAction(R.drawable.ic_home, R.string.result_home, ResultEvent.ToHomeEvent, testTag = "home"),
    )
}

/** Confirm answers of the overlays the result screen asks. */
enum class ConfirmResult { Confirmed, Cancelled }

/** The questions the result screen asks before it acts. */
object EventType {
    /** Replacing the originals deletes them. */
    val DeleteImages: Overlay<ConfirmResult> = ConfirmOverlay(R.string.replace_originals_title, R.string.replace_originals_text)
}

private class ConfirmOverlay(private val title: Int, private val text: Int) : Overlay<ConfirmResult> {
    @Composable
    override fun Content(navigator: OverlayNavigator<ConfirmResult>) {
        AlertDialog(
            onDismissRequest = { navigator.finish(ConfirmResult.Cancelled) },
            confirmButton = { TextButton({ navigator.finish(ConfirmResult.Confirmed) }) { Text(stringResource(R.string.ok)) } },
            dismissButton = { TextButton({ navigator.finish(ConfirmResult.Cancelled) }) { Text(stringResource(R.string.cancel)) } },
            title = { Text(stringResource(title)) },
            text = { Text(stringResource(text)) },
        )
    }
}

internal object ErrorLogger {
    fun log(e: Throwable) {
        Log.e("ErrorLogger", e.message, e)
    }
}

internal suspend fun ResultPresenter.showMessage(snackbarState: androidx.compose.material3.SnackbarHostState, text: String) {
    snackbarState.showSnackbar(text)
}

/**
 * The bottom bar: the actions in a row on the primary colour, as high as the highest button (the
 * buttons fill the row's height).
 */
@Composable
fun ResultBottomBar(onAction: (BottomBarAction) -> Unit) {
    AppSurface(Modifier.height(IntrinsicSize.Min), color = MaterialTheme.colorScheme.primary, contentPadding = PaddingValues(horizontal = 10.dp)) {
        BottomNavigationItems(onAction)(this)
    }
}

@Composable
fun ResultTopBar(modifier: Modifier?, onBackClick: () -> Unit, scrollBehavior: TopAppBarScrollBehavior) {
    AppTopBar(
        title = { Text(stringResource(R.string.result_title)) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
            }
        },
        scrollBehavior = scrollBehavior,
    )
}

/**
 * The screen (decompiled ResultContent): the list under a top bar that ResultBody draws over the
 * room the scaffold keeps for it, the actions and the banner below.
 */
@Composable
fun ResultScreenContent(state: ResultState, modifier: Modifier = Modifier) {
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    val isPremium = LocalBooleanState.current
    val count = state.revisions.itemCount
    // The first revision and its tool are looked up again only when the count changes.
    val firstRevision = remember(count) { if (count > 0) state.revisions.peek(0) else null }
    // PremiumHelper's happy moment, once for each activity.
    val activity = LocalActivity.current as? AppCompatActivity
    LaunchedEffect(activity, HappyMomentTask(activity))
    Scaffold(
        modifier = modifier.testTag("result_screen"),
        topBar = { Spacer(Modifier.windowInsetsPadding(TopAppBarDefaults.windowInsets).height(64.dp)) },
        bottomBar = { ResultContent(isPremium, state)() },
    ) { padding ->
        ResultBody(scrollBehavior, firstRevision, state, firstRevision?.tool)(padding)
    }
}

/** The list's header: the sums of all revisions, once loaded. */
@Composable
fun ResultHeader(revision: RevisionEntity?, state: ResultState, tool: PhotoTool?) {
    state.sizeSum?.let { ResultItemRow(it, tool ?: revision?.tool) }
}

/** The size sums: what was saved, then the sizes before and after as bars. */
@Composable
fun ResultItemRow(sizeSum: SizeSum, tool: PhotoTool?) {
    val context = LocalContext.current
    Card(Modifier.fillMaxWidth().padding(bottom = 5.dp).testTag("result_total")) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            val saved = sizeSum.originalSize - sizeSum.newSize
            val percent = if (sizeSum.originalSize > 0) saved * 100 / sizeSum.originalSize else 0
            Text(
                stringResource(R.string.result_saved, Formatter.formatFileSize(context, saved), percent),
                style = MaterialTheme.typography.titleMedium,
            )
            SizeBars(sizeSum.originalSize, sizeSum.newSize)
        }
    }
}

@Composable
private fun SizeBars(originalSize: Long, newSize: Long?) {
    RevisionRow(stringResource(R.string.result_before), originalSize, 1f)
    if (newSize != null) {
        RevisionRow(
            stringResource(R.string.result_after),
            newSize,
            if (originalSize > 0) (newSize.toFloat() / originalSize).coerceIn(0f, 1f) else 0f,
        )
    }
}

/** A label and a size over a bar filled to [weight]. */
@Composable
fun RevisionRow(text: String, time: Long?, weight: Float) {
    val context = LocalContext.current
    val sizeText = remember(time) { time?.let { Formatter.formatFileSize(context, it) } ?: "" }
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.weight(1f))
            Text(sizeText, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall.copy(fontSize = 13.5.sp))
        }
        Box(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant, CircleShape)) {
            Box(Modifier.height(4.dp).fillMaxWidth(weight).background(MaterialTheme.colorScheme.primary, CircleShape))
        }
    }
}

/** One image of the result: its name, sizes before and after, and sharing it alone. */
@Composable
fun ResultItemContent(image: RevisionEntity?, eventSink: (ResultEvent) -> Unit, index: Int) {
    if (image == null) return
    // A tap opens this result in the preview pager.
    Card(onClick = { eventSink(ResultEvent.RevisionClickedEvent(index)) }, modifier = Modifier.fillMaxWidth().testTag("result_item")) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(image.newName ?: image.path.substringAfterLast('/'), maxLines = 1, overflow = TextOverflow.Ellipsis)
                SizeBars(image.originalSize, image.newSize)
            }
            IconButton(onClick = { eventSink(ResultEvent.ShareItemEvent(image)) }) {
                Icon(Icons.Filled.Share, contentDescription = stringResource(R.string.share))
            }
        }
    }
}
