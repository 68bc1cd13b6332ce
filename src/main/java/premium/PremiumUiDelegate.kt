/*
 * Binds a PremiumStateOwner to an activity. On creation the delegate collects state and events
 * while the activity is started. States are forwarded to the callbacks. Events either start
 * another activity and then finish this one, or only finish it.
 */
package premium

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui2.PremiumUiEvent
import app.ui2.PremiumUiState
import kotlinx.coroutines.launch

class PremiumUiDelegate<SS>(
    private val activity: ComponentActivity,
    private val stateOwner: PremiumStateOwner<SS>,
    private val callbacks: PremiumUiDelegateCallbacks<SS>
) : DefaultLifecycleObserver {

    /**
     * Lifecycle observers must be added on the main thread. An observer added late is still
     * brought up to the current state, so onCreate runs.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        observeFlows()
    }

    private fun observeFlows() {
        // repeatOnLifecycle cancels both collectors below STARTED and relaunches them on each
        // start. The StateFlow then replays its current value to the callbacks.
        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // UI States
                launch {
                    stateOwner.uiState().collect { state ->
                        when (state) {
                            is PremiumUiState.Loading -> callbacks.onLoading()
                            is PremiumUiState.Success -> callbacks.onSuccess(state.value)
                            is PremiumUiState.Error -> callbacks.onError()
                        }
                    }
                }

                // UI Events
                launch {
                    stateOwner.events().collect { event ->
                        when (event) {
                            is PremiumUiEvent.StartActivity -> {
                                // The target is started before finishing, so it replaces the
                                // premium screen.
                                activity.startActivity(Intent(activity, event.target))
                                activity.finish()
                            }
                            PremiumUiEvent.Close -> activity.finish()
                        }
                    }
                }
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}

    interface PremiumUiDelegateCallbacks<SS> {
        fun onSuccess(value: SS)
        fun onLoading()
        fun onError()
    }
}
