/*
 * Clears focus when a touch gesture begins, without consuming the event.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import android.view.MotionEvent

import androidx.compose.ui.focus.FocusManager

/**
 * Clears the focus manager on touch down events.
 */
internal class TouchClearFocusHandler(
    private val focusManager: FocusManager
) : (MotionEvent) -> Boolean {

    override fun invoke(event: MotionEvent): Boolean {
        // Only ACTION_DOWN triggers it, so each gesture clears focus once, not on every move.
        if (event.action == MotionEvent.ACTION_DOWN) {
            focusManager.clearFocus()
        }
        // Returning false marks the event as unhandled, so other touch handlers still receive it.
        return false
    }
}
