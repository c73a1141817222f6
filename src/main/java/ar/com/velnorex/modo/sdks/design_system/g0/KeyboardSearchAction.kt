/*
 * Keyboard action handler that ignores its scope and passes the current text state value to
 * onSubmit.
 */
package ar.com.velnorex.modo.sdks.design_system.g0

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

class KeyboardSearchAction(val onSubmit: (String.() -> Unit), val textState: MutableState<String>) : ((KeyboardActionScope) -> Unit) {
    override fun invoke(scope: KeyboardActionScope) {
        onSubmit(textState.value)
    }
}
