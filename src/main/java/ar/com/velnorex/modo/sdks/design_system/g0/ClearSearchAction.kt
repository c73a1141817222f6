/*
 * Resets the shared text state to a decoded constant, passes the new value to onValueChange, then
 * calls onClear.
 */
package ar.com.velnorex.modo.sdks.design_system.g0

import androidx.compose.runtime.MutableState
import app.strings.StringDecoder

class ClearSearchAction(val onValueChange: (String.() -> Unit), val onClear: (() -> Unit), val textState: MutableState<String>) : (() -> Unit) {
    override fun invoke() {
        textState.value = StringDecoder.decode("GuFD")
        onValueChange(textState.value)
        onClear()
    }
}
