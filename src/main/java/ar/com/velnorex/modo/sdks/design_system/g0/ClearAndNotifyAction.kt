/*
 * Clears the search text: sets the shared text state to a decoded constant, then reports that
 * value to onValueChange before calling onClear.
 */
package ar.com.velnorex.modo.sdks.design_system.g0

import androidx.compose.runtime.MutableState
import app.strings.StringDecoder

class ClearAndNotifyAction(val onValueChange: (String.() -> Unit), val onClear: (() -> Unit), val textState: MutableState<String>) : (() -> Unit) {
    override fun invoke() {
        textState.value = StringDecoder.decode("GuFm")
        // Reads the state back rather than the constant, so the listener receives exactly what was
        // stored.
        onValueChange(textState.value)
        onClear()
    }
}
