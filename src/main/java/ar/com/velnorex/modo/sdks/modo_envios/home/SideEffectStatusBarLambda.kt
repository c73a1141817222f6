/*
 * Callback that sets the window's status bar to the given color as an ARGB int, and does nothing
 * when the window is null.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import android.view.Window

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

internal class SideEffectStatusBarLambda(
    private val window: Window?,
    private val color: Color
) : () -> Unit {
    override fun invoke() {
        window?.statusBarColor = color.toArgb()
    }
}
