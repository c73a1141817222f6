/*
 * Pointer-input handler that reports the current text with a fixed suffix appended each time the
 * element is tapped.
 */
package ar.com.velnorex.modo.sdks.design_system.emojiselectorhelpers

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapGestureHandler(
    private val textState: MutableState<String>,
    private val suffix: String,
    private val onResult: (String) -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                onResult(textState.value + suffix)
            }
        )
    }
}
