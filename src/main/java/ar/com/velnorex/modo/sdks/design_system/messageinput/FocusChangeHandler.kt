/*
 * Focus listener that copies the field's focus into focusedState and runs onFocus only when focus
 * is gained. It sets interactedState back to false on every focus change, whether focus is gained
 * or lost.
 */
package ar.com.velnorex.modo.sdks.design_system.messageinput

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusChangeHandler(
    private val focusedState: MutableState<Boolean>,
    private val onFocus: (() -> Unit)?,
    private val interactedState: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        focusedState.value = focusState.isFocused
        if (focusState.isFocused) {
            onFocus?.invoke()
        }
        interactedState.value = false
    }
}
