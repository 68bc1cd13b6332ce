/*
 * Judges, on each permission state change, whether image access counts as granted and reports it
 * through onPermissionResult. With no stored result it relies on hasImagePermission; a stored
 * result map is judged by its entries. If access is not granted it reports false, then has
 * useCaseRunner show a PermissionPrompt whose action launches the system request.
 */
package t9

import B0.findActivity

import android.Manifest
import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat

import ea.UseCaseRunner

import u9.PermissionPrompt

class PermissionRequestCoroutine(
    val context: Context,
    val onPermissionResult: (Boolean) -> Unit,
    val useCaseRunner: UseCaseRunner,
    val permissionState: MutableState<Map<String, Boolean>?>,
    val launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
) {
    suspend fun invoke() {
        if (permissionState.value != null || hasImagePermission(context)) {
            val results = permissionState.value?.values
            if (results == null || results.all { it }) {
                onPermissionResult(true)
                return
            }
            // 일부만 허용된 경우 선택한 사진 접근 허용도 승인으로 본다
            val latest = permissionState.value
            // Example: a result of READ_MEDIA_IMAGES=false and
            // READ_MEDIA_VISUAL_USER_SELECTED=true fails the all-granted check above but passes
            // here, so true is reported.
            if (latest == null || (latest[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] ?: false)) {
                onPermissionResult(true)
                return
            }
        }
        onPermissionResult(false)
        val showRationale = requiredPermissions.value.all {
            ActivityCompat.shouldShowRequestPermissionRationale(findActivity(context), it)
        }
        useCaseRunner.run(PermissionPrompt(showRationale) { launcher.launch(requiredPermissions.value) })
    }
}
