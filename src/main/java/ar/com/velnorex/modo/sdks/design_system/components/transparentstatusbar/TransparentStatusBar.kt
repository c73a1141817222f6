/*
 * Makes the activity's status bar transparent and picks the icon tint from the luminance of the
 * given background colour.
 */
package ar.com.velnorex.modo.sdks.design_system.components.transparentstatusbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

import ar.com.velnorex.modo.sdks.design_system.commons.extensions.findActivity

@Composable
fun TransparentStatusBar(color: Color) {
  val context = LocalView.current.context
  val activity = context.findActivity()
  val window = activity?.window
  // Runs after each successful composition; if no activity window is found nothing changes, and
  // the given colour is never painted itself.
  SideEffect {
    if (window != null) {
      window.statusBarColor = android.graphics.Color.TRANSPARENT
      // Light status bar appearance means dark icons over a bright background
      WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
        shouldUseDarkIcons(color)
    }
  }
}

fun shouldUseDarkIcons(backgroundColor: Color): Boolean {
  // The test is strictly above 0.5, so white (1.0) gets dark icons, while black (0.0) and exactly
  // 0.5 get light ones.
  return ColorUtils.calculateLuminance(backgroundColor.toArgb()) > 0.5
}
