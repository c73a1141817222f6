/*
 * Runs tap detection on the pointer input and hands each press to LightSquareButtonPressHandler,
 * which sets the shared pressedState and calls onClick on release unless disabled.
 */
package ar.com.velnorex.modo.sdks.design_system.lightsquarebutton

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Detecta la pulsación del botón y delega el manejo del gesto en
 * [LightSquareButtonPressHandler].
 */
internal class LightSquareTapHandler(
    private val disabled: Boolean,
    private val onClick: () -> Unit,
    private val pressedState: MutableState<Boolean>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Only onPress is passed, so the click fires from the press handler after release; the
        // handler captures the disabled flag and callback held by this instance.
        detectTapGestures(
            onPress = LightSquareButtonPressHandler(
                disabled = disabled,
                onClick = onClick,
                pressedState = pressedState
            )
        )
    }
}
