/*
 * Writes each received header map into a Compose state, replacing the previous map so readers of
 * that state recompose.
 */
package ar.com.velnorex.modo.sdks.core.webview

import androidx.compose.runtime.MutableState

internal class HeadersStateUpdater(
    private val state: MutableState<Map<String, String>>
) : (Map<String, String>) -> Unit {
    override fun invoke(headers: Map<String, String>) {
        state.value = headers
    }
}
