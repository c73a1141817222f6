/*
 * Offset callback that clears focus through the focus manager on every call and ignores the
 * offset.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

internal class ClearFocusOnTap(private val focusManager: FocusManager): (Offset) -> Unit {
    override fun invoke(p1: Offset) {
            focusManager.clearFocus()
    }
}
