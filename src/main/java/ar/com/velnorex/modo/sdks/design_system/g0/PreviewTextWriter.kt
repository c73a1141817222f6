/*
 * String callback whose only effect is replacing the text state's value with its argument.
 */
package ar.com.velnorex.modo.sdks.design_system.g0

import androidx.compose.runtime.MutableState

class PreviewTextWriter(val textState: MutableState<String>) : ((String) -> Unit) {
    override fun invoke(text: String) {
        textState.value = text
    }
}
