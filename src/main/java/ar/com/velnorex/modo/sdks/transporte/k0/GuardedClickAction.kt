/*
 * Wraps a click callback so that taps are dropped while the loading state reads true.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import androidx.compose.runtime.State

class GuardedClickAction(
    private val onClick: () -> Unit,
    private val isLoading: State<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The state is read at the moment of each tap, not when the object is built.
        if (!isLoading.value) {
            onClick()
        }
    }
}
