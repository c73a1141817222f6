/*
 * A no-argument function that sets the given Boolean Compose state to false.
 */
package ar.com.velnorex.modo.sdks.core.webview

import androidx.compose.runtime.MutableState

internal class ResetLoadingStateAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
