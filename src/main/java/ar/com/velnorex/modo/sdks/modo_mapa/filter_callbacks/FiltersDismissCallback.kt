/*
 * A callable dismiss handler: each invocation first passes false to onDismiss and then sets
 * visibleState to true, in that order.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.filter_callbacks

import androidx.compose.runtime.MutableState

class FiltersDismissCallback(
    private val onDismiss: (Boolean) -> Unit,
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        onDismiss(false)
        visibleState.value = true
    }
}
