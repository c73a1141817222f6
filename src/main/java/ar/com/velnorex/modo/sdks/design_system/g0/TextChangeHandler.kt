/*
 * Stores each new text in the shared state, then forwards the stored value to onValueChange.
 */
package ar.com.velnorex.modo.sdks.design_system.g0

import androidx.compose.runtime.MutableState

class TextChangeHandler(val onValueChange: (String.() -> Unit), val textState: MutableState<String>) : ((String) -> Unit) {
    override fun invoke(text: String) {
        textState.value = text
        onValueChange(textState.value)
    }
}
