/*
 * Builds the onPress handler used by multiSelectorTapHandler, which holds a shared pressed flag
 * true while the pointer is down.
 */
package ar.com.velnorex.modo.sdks.design_system.multiselector

import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

fun multiSelectorPressGesture(
    onClick: () -> Unit,
    pressedState: MutableState<Boolean>
): suspend PressGestureScope.(Offset) -> Unit = { offset ->
    try {
        pressedState.value = true
        // Fires on press, before release, so a cancelled gesture has still clicked.
        onClick()
        awaitRelease()
    } catch (e: GestureCancellationException) {
        pressedState.value = false
    } finally {
        // Clears the flag on every exit path, including other exceptions.
        pressedState.value = false
    }
}
