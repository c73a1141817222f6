/*
 * Click handler that flips a Boolean state owned by the caller and tells an optional listener the
 * result.
 */
package ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas

import androidx.compose.runtime.MutableState

internal class AccountSelectorToggleClick(
    private val selectedState: MutableState<Boolean>,
    private val onValueChange: ((Boolean) -> Unit)?
)  : () -> Unit {
    override fun invoke() {
        // Flip the selection, then report the new value
        selectedState.value = !selectedState.value
        // The state is read again after the write, so the listener receives the new value.
        onValueChange?.invoke( selectedState.value )
    }
}
