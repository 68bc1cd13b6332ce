/*
 * Chooses between two composable bodies by kind, with the untyped state and body arguments cast at
 * run time. Kind 0 lays out a full-width row as tall as the theme's bar height, padded by the
 * given PaddingValues, with its children spaced 8dp apart and centred vertically. Any other kind
 * passes to g0.U_2.b a click action built from a PermissionRequestState and an Android Context,
 * the test tag allow_permission, and label content built from the same state. The caller must pair
 * kind with matching argument types, or the casts throw ClassCastException.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.draggable.ButtonLabelContent
import app.permission.PermissionClickAction
import app.permission.PermissionRequestState
import app.ads.adaptive.AppShapes
import app.ui.common.SemanticsBlock

class ContentLambda3(
    private val kind: Int,
    private val state: Any?,
    private val body: Any?
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val contentPadding = state as PaddingValues
                @Suppress("UNCHECKED_CAST")
                val content = body as @Composable RowScope.() -> Unit
                // The semantics block keeps mergeDescendants false, so each child keeps its own
                // accessibility node; the block's properties come from SemanticsBlock(2).
                Row(
                    modifier = Modifier
                        .padding(contentPadding)
                        .fillMaxWidth(1.0f)
                        .height(AppShapes.shapes.current.barHeight)
                        .semantics(mergeDescendants = false, properties = SemanticsBlock(2)),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    content = content
                )
            }
            else -> {
                val permissionState = state as PermissionRequestState
                val context = body as Context
                // The click action is remembered with permissionState and context as keys, so it
                // is rebuilt only when either changes. The label lambda is remembered under a
                // fixed group key.
                g0.U_2.b(
                    onClick = remember(permissionState, context) { PermissionClickAction(2, permissionState, context) },
                    modifier = Modifier.testTag("allow_permission"),
                    content = rememberComposableLambda(-669312311, true, ButtonLabelContent(permissionState, 1))
                )
            }
        }
    }
}
