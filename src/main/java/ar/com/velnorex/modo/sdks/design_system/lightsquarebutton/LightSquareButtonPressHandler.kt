package ar.com.velnorex.modo.sdks.design_system.lightsquarebutton

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

import java.util.concurrent.CancellationException

/**
 * Controla el ciclo de vida de la interacción táctil para calcular el estado pulsado.
 *
 * Ejecuta la acción de clic solamente cuando la pulsación se libera mientras el botón no está
 * deshabilitado, y limpia el valor pulsado al finalizar o cancelarse el gesto.
 */
internal class LightSquareButtonPressHandler(
    private val disabled: Boolean,
    private val onClick: () -> Unit,
    private val pressedState: MutableState<Boolean>
) : (suspend (PressGestureScope, Offset) -> Unit) {
    override suspend fun invoke(receiver: PressGestureScope, offset: Offset) {
        // Set before waiting so the pressed look shows while the finger is down, even when the
        // button is disabled.
        pressedState.value = true
        val released = try {
            receiver.tryAwaitRelease()
        } catch (_: CancellationException) {
            // Se libera el estado pressed al cancelar gestos por scroll o drag.
            pressedState.value = false
            // Returning here skips the click check, so a cancelled gesture never calls onClick.
            return
        }
        // tryAwaitRelease returns false when the gesture ends without a real release, so no click
        // fires.
        if (released && !disabled) {
            onClick()
        }
        pressedState.value = false
    }
}
