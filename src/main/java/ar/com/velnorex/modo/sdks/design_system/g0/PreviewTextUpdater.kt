/*
 * Callback that stores every string it receives directly in the given text state.
 */
package ar.com.velnorex.modo.sdks.design_system.g0

import androidx.compose.runtime.MutableState

class PreviewTextUpdater(val textState: MutableState<String>) : ((String) -> Unit) {
    override fun invoke(text: String) {
        textState.value = text
    }
}
