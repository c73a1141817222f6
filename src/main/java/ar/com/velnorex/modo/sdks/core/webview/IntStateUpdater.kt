/*
 * Stores each integer it receives as the current value of a Compose int state.
 */
package ar.com.velnorex.modo.sdks.core.webview

import androidx.compose.runtime.MutableIntState

internal class IntStateUpdater(
    private val state: MutableIntState
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        state.intValue = progress
    }
}
