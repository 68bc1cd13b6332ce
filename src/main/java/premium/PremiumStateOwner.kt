/*
 * Exposes premium UI state and an event stream, generic over success payload.
 */
package premium

import app.ui2.PremiumUiEvent
import app.ui2.PremiumUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PremiumStateOwner<SS> {
    fun uiState(): StateFlow<PremiumUiState<SS>>
    fun events(): Flow<PremiumUiEvent>
}
