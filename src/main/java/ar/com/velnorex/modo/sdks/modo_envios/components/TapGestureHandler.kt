/*
 * Pointer-input handler that runs tap detection and hands each press to a PressGestureHandler
 * sharing this handler's click callback and pressed state.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureHandler(
    private val onClick: () -> Unit,
    private val pressedState: MutableState<Boolean>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // A new PressGestureHandler is created for each press; the only state carried across
        // presses is the shared pressedState.
        detectTapGestures(
            onPress = { PressGestureHandler(onClick, pressedState).run { onPress() } },
        )
    }
}
