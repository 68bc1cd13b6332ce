package t9

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult

/**
 * LifecycleResumeEffect requires this result. One is returned on each resume.
 */
class PermissionCallbackStub : LifecyclePauseOrDisposeEffectResult {
    // 일시 중지 시 할 일 없음
    override fun runPauseOrOnDisposeEffect() {
    }
}
