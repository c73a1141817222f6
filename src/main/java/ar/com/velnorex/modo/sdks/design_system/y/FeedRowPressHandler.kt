/*
 * Reacts to taps on a feed row by writing 0.3 into the float state passed in while a press lasts
 * and 1.0 after it. It calls onClick only when the pointer is released rather than cancelled. When
 * enabled is true, nothing is written and onClick is not called.
 */
package ar.com.velnorex.modo.sdks.design_system.y

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import java.util.concurrent.CancellationException

class FeedRowPressHandler(
    val enabled: Boolean,
    val onClick: (()->Unit)?,
    val pressedState: MutableFloatState
) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(onPress = {
            // a set flag skips the press handling entirely
            if (enabled) {
                return@detectTapGestures
            }
            // dimmed while pressed, restored once the press ends or is cancelled
            pressedState.floatValue = 0.3f
            try {
                // tryAwaitRelease suspends until the gesture ends and returns false for a
                // cancelled press, so onClick is skipped. A CancellationException thrown while
                // waiting is caught, so the reset to 1.0 still runs.
                if (this.tryAwaitRelease()) {
                    onClick?.invoke()
                }
            } catch (e: CancellationException) {
            }
            pressedState.floatValue = 1.0f
        })
    }
}
