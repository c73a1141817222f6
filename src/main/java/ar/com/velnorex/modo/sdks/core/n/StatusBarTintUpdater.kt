/*
 * Sets system bar icon contrast to suit a tint color after a short wait.
 */
package ar.com.velnorex.modo.sdks.core.n

import android.app.Activity
import android.os.Build
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import kotlinx.coroutines.delay

internal class StatusBarTintUpdater(
    @ColorInt private val tintColor: Int,
    private val activity: Activity
) {
    suspend fun update() {
        // Suspends for 250 ms, so update must be called from a coroutine.
        delay(250)

        // Luminance above 0.5 selects dark icons: white (1.0) gives a light appearance, black
        // (0.0) does not.
        val isLightStatusBar = ColorUtils.calculateLuminance(tintColor) > 0.5
        val insetsController = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        insetsController.isAppearanceLightStatusBars = isLightStatusBar

        // The navigation bar appearance is set only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            insetsController.isAppearanceLightNavigationBars = isLightStatusBar
        }
    }
}
