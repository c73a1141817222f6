/*
 * When invoked, sets the window's status bar to a fixed Compose color; with a null window it does
 * nothing.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class StatusBarColorSetter(
    private val window: Window?,
    private val color: Color
): () -> Unit {
    override fun invoke() {
        window?.statusBarColor = color.toArgb()
    }
}
