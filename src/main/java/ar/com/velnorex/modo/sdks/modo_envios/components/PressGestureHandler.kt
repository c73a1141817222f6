/*
 * Press callback for tap detection that shows the pressed state while a pointer is down and fires
 * the click only when the pointer is released rather than cancelled.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState

import java.util.concurrent.CancellationException

class PressGestureHandler(
    private val onClick: () -> Unit,
    private val pressedState: MutableState<Boolean>,
) {

    suspend fun PressGestureScope.onPress() {
        pressedState.value = true

        // A cancelled gesture counts as not released.
        val released = try {
            tryAwaitRelease()
        } catch (e: CancellationException) {
            false
        }

        // The reset comes before the click, so the pressed look clears whether or not the click
        // fires.
        pressedState.value = false

        if (released) {
            onClick()
        }
    }

}
