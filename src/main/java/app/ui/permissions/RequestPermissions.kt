package app.ui.permissions

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.lansavia.image.compressor.R
import com.zipoapps.premiumhelper.PremiumHelper
import kotlinx.coroutines.delay

/**
 * Shows [content] once any of [permissions] is held (partial photo access counts). When [request]
 * is true and none is held, asks for them; after a denial shows the [rationale] (the app's own text
 * when null) with a button that asks again, or opens the app's settings page when Android will no
 * longer ask, and a button that calls [onDismiss]. [showContentWhenDenied] shows [content] anyway.
 */
@Composable
fun RequestPermissions(
    request: Boolean,
    onDismiss: () -> Unit,
    permissions: List<String>,
    rationale: String?,
    showContentWhenDenied: Boolean,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val held = { permissions.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED } }
    var granted by remember { mutableStateOf(held()) }
    var denied by remember { mutableStateOf(false) }
    var attempt by remember { mutableStateOf(0) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        // No answer at all: Android cancels a request made while another one is showing; ask again.
        if (results.isEmpty() && !held()) attempt++ else {
            granted = results.values.any { it } || held()
            denied = !granted
        }
    }
    LaunchedEffect(request, attempt) {
        if (attempt > 0) delay(300)
        if (request && !granted) launcher.launch(permissions.toTypedArray())
    }
    // Back from the settings page with access given.
    LifecycleResumeEffect(Unit) {
        if (!granted && held()) granted = true
        onPauseOrDispose { }
    }
    if (granted || showContentWhenDenied) {
        content()
    } else if (denied) {
        Column(
            Modifier.fillMaxSize().padding(24.dp).testTag("permission_rationale"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(rationale ?: stringResource(R.string.permission_rationale), textAlign = TextAlign.Center)
            Button(
                onClick = {
                    val activity = B0.findActivity(context)
                    if (permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
                        launcher.launch(permissions.toTypedArray())
                    } else {
                        PremiumHelper.getInstance().ignoreNextAppStart()
                        context.startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        )
                    }
                },
                modifier = Modifier.padding(top = 16.dp).testTag("allow_permission"),
            ) { Text(stringResource(R.string.allow_permission)) }
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.not_now)) }
        }
    }
}
