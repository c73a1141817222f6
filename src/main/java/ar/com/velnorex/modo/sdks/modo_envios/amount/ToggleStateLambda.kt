/*
 * Click handler that flips a shared boolean state and reports the new value.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import androidx.compose.runtime.MutableState

internal class ToggleStateLambda(private val checked: MutableState<Boolean>, private val onCheckedChange: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        // The flip happens before the callback, so a value of false becomes true and
        // onCheckedChange gets true.
        checked.value = !checked.value
        onCheckedChange(checked.value)
    }
}
