/*
 * Toggles a shared expanded flag on each call. As a Function0<Unit>, it can be passed wherever a
 * () -> Unit handler is expected.
 */
package ar.com.velnorex.modo.sdks.design_system.dropdown

import androidx.compose.runtime.MutableState

internal class DropdownToggleAction(
    private val expandedState: MutableState<Boolean>,
    private val readOnly: Boolean,
) : Function0<Unit> {

    override fun invoke() {
        // Read-only dropdowns ignore calls and leave the flag unchanged.
        if (!readOnly) {
            expandedState.value = !expandedState.value
        }
    }
}
