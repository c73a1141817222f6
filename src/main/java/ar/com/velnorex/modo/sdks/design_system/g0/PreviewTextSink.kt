/*
 * String callback that writes each received value straight into the shared text state.
 */
package ar.com.velnorex.modo.sdks.design_system.g0

import androidx.compose.runtime.MutableState

class PreviewTextSink(val textState: MutableState<String>) : ((String) -> Unit) {
    override fun invoke(text: String) {
        textState.value = text
    }
}
