/*
 * Fills the available space with an empty Box whose raw touch events go to TouchClearFocusHandler,
 * built with the caller's FocusManager.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInteropFilter

import ar.com.velnorex.modo.sdks.modo_mapa.ui.TouchClearFocusHandler

@Composable
internal fun ClearFocusBox(focusManager: FocusManager) {
    // pointerInteropFilter passes each MotionEvent to the handler, and the Boolean it returns
    // decides whether the event is consumed.
    Box(
        modifier = Modifier.fillMaxSize()
            .pointerInteropFilter(
                onTouchEvent = TouchClearFocusHandler(
                    focusManager = focusManager
                ),
            )
    )
}
