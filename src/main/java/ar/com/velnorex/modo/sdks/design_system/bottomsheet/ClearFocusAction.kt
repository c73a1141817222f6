/*
 * Closing action that sets both the Compose visibility state and the state flow to false, then
 * clears focus.
 */
package ar.com.velnorex.modo.sdks.design_system.bottomsheet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.flow.MutableStateFlow

class ClearFocusAction(
    private val visibleState: MutableState<Boolean>,
    private val valueFlow: MutableStateFlow<Boolean>,
    private val focusManager: FocusManager,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
        valueFlow.value = false
        // Runs after both flags already read false.
        focusManager.clearFocus()
    }
}
