/*
 * Writes each received string into a Compose string state, replacing the prior value.
 */
package ar.com.velnorex.modo.sdks.core.webview

import androidx.compose.runtime.MutableState

internal class StringStateUpdater(
    private val state: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
