/*
 * Requests image permissions from Compose and tells the caller whether access is granted. The
 * launcher stores each result in permissionState, and a LaunchedEffect keyed on that state reruns
 * PermissionRequestCoroutine on every change. On resume a granted permission resets the state to
 * null, so grants made outside the dialog are seen.
 */
package t9

import G9.IntroStaticSupplier

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LifecycleResumeEffect

import ea.LocalUseCaseRunner

/**
 * Lazily built permission names; the coroutine checks rationale for each of them and launches the
 * request with the whole array.
 */
val requiredPermissions = lazy(IntroStaticSupplier(3))

@Composable
fun PermissionRequester(isPermissionGranted: (Boolean) -> Unit) {
    val context = LocalContext.current
    val useCaseRunner = LocalUseCaseRunner.current
    val permissionState = remember { mutableStateOf<Map<String, Boolean>?>(null) }

    val contract = remember { ActivityResultContracts.RequestMultiplePermissions() }

    val launcher = rememberLauncherForActivityResult(contract) { result ->
        // 권한 요청 결과 저장
        permissionState.value = result
    }

    LaunchedEffect(
        permissionState.value
    ) {
        PermissionRequestCoroutine(context, isPermissionGranted, useCaseRunner, permissionState, launcher).invoke()
    }

    LifecycleResumeEffect(Unit) {
        // Setting null reruns the effect only when a result was stored; PermissionCallbackStub is
        // the required pause/dispose result.
        if (hasImagePermission(context)) {
            permissionState.value = null
        }
        PermissionCallbackStub()
    }
}

fun hasImagePermission(context: Context): Boolean {
    return when {
        // API 34 and up accepts either full or user-selected photo access; API 33 needs
        // READ_MEDIA_IMAGES; below that both storage permissions are required.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
        }
        else -> {
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }
}
