/*
 * Makes the status bar transparent and lets content draw beneath it, then chooses light or dark
 * status bar icons from the given packed color. Nothing happens when the window is null.
 */
package ar.com.velnorex.modo.sdks.design_system.statusbar

import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat
import ar.com.velnorex.modo.sdks.design_system.components.transparentstatusbar.shouldUseDarkIcons

internal class StatusBarColorSetter(
    private val window: Window?,
    private val color: ULong
) : () -> Unit {
    override fun invoke() {
        window?.let { window ->
            window.statusBarColor = Color.Transparent.toArgb()
            window.decorView.systemUiVisibility =
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE or android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            WindowInsetsControllerCompat(window, window.decorView).apply {
                // A light status bar appearance means dark icons, chosen when shouldUseDarkIcons
                // reports that the rebuilt Color needs them.
                isAppearanceLightStatusBars = Color(color).shouldUseDarkIcons()
            }
        }
    }
}
