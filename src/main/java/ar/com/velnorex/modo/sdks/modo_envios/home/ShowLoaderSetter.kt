/*
 * Callback that sets the given Boolean state to true each time it runs and never resets it.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.MutableState

internal class ShowLoaderSetter(
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flagState.value = true
    }
}
