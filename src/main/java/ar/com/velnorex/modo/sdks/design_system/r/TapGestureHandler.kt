package ar.com.velnorex.modo.sdks.design_system.r

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import ar.com.velnorex.modo.sdks.design_system.components.dividertitle.DividerTitleAction

import java.util.concurrent.CancellationException

/**
 * Input handler that detects press gestures on a text action.
 *
 * This handler reacts to a press and release and manages the visual state
 * via [pressedState]. If the press ended in a release, the [action] callback is invoked.
 *
 * The press state is visually tracked using color values:
 * - [activeColor]: applied when the user presses down on the component.
 * - [inactiveColor]: applied when the user releases or cancels the press.
 *
 * Note: If the press is cancelled, [tryAwaitRelease] will return false.
 */
internal class TapGestureHandler(
    private val activeColor: Color,
    private val inactiveColor: Color,
    private val action: DividerTitleAction,
    private val pressedState: MutableState<Color>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onPress = {
                pressedState.value = activeColor
                val released = try {
                    // This returns false when the gesture is cancelled instead of released.
                    // Coroutine cancellation is caught as well, so the color below is reset to
                    // inactiveColor in that case too.
                    tryAwaitRelease()
                } catch (e: CancellationException) {
                    false // Coroutine cancelled: treated as a press that was not released
                }
                pressedState.value = inactiveColor
                if (released) {
                    // This runs only after a real release, so a cancelled or interrupted press
                    // never triggers the action.
                    action.action()
                }
            }
        )
    }
}
