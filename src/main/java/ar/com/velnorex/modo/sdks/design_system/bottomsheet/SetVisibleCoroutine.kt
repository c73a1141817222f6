package ar.com.velnorex.modo.sdks.design_system.bottomsheet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Suspending helper that centralizes updating both the StateFlow and the mutable state.
 */
internal suspend fun setVisible(
    visibleFlow: MutableStateFlow<Boolean>,
    visible: Boolean,
    visibleState: MutableState<Boolean>
) {
    // Flow first, then Compose state. Both end with the same value. Nothing here suspends.
    visibleFlow.value = visible
    visibleState.value = visible
}
