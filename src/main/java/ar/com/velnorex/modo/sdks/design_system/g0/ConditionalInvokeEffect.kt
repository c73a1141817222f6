/*
 * Runs the callback once, and only if the focus state currently reads true.
 */
package ar.com.velnorex.modo.sdks.design_system.g0

import androidx.compose.runtime.State

suspend fun ConditionalInvokeEffect(callback: () -> Unit, focusState: State<Boolean>) {
    if (focusState.value) {
        callback()
    }
}
