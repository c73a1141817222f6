/*
 * Pointer input handler that waits for taps through detectTapGestures and clears focus on each
 * one. The call keeps suspending until the pointer input scope is cancelled, so it handles every
 * tap, not just the first.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapClearFocusHandler(
    private val focusManager: FocusManager
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                focusManager.clearFocus()
            }
        )
    }
}
