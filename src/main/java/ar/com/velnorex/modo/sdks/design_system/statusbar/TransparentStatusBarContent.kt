/*
 * Callable composable that rebuilds a Compose Color from the stored packed ULong value and passes
 * it to TransparentStatusBar on each invoke.
 */
package ar.com.velnorex.modo.sdks.design_system.statusbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.transparentstatusbar.TransparentStatusBar

internal class TransparentStatusBarContent(
    private val color: ULong,
    private val changed: Int
) {

    @Composable
    operator fun invoke() {
        TransparentStatusBar(color = Color(color))
    }
}
