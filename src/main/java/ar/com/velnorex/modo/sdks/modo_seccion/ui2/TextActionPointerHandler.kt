/*
 * Drives a pressed/rest value for the divider text action. Any press sets the shared state to the
 * pressed value, every outcome restores the rest value, and only a completed release runs the
 * action.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import ar.com.velnorex.modo.sdks.design_system.components.dividertitle.DividerTitleAction

import java.util.concurrent.CancellationException

class TextActionPointerHandler(
    private val pressedValue: Long,
    private val restValue: Long,
    private val action: DividerTitleAction,
    private val pressedState: MutableState<Long>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onPress = {
                pressedState.value = pressedValue
                try {
                    val released = tryAwaitRelease()
                    // False means the press was cancelled rather than released, so the rest value
                    // is restored and the action is skipped.
                    if (!released) {
                        pressedState.value = restValue
                        return@detectTapGestures
                    }
                } catch (_: CancellationException) {
                    // On the JVM, coroutine cancellation uses this same exception type, so a
                    // cancelled gesture scope also resets the state here.
                    pressedState.value = restValue
                    return@detectTapGestures
                }

                pressedState.value = restValue
                action.action()
            },
        )
    }
}
