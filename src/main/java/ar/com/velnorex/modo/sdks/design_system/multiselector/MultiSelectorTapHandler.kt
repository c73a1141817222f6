/*
 * Builds a pointer input handler that detects taps and sends each press to
 * multiSelectorPressGesture with the given click callback and pressed state.
 */
package ar.com.velnorex.modo.sdks.design_system.multiselector

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler

fun multiSelectorTapHandler(
    onClick: () -> Unit,
    pressedState: MutableState<Boolean>
): PointerInputEventHandler = PointerInputEventHandler {
    detectTapGestures(
        onPress = multiSelectorPressGesture(onClick, pressedState)
    )
}
