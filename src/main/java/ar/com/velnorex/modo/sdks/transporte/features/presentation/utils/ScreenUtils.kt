package ar.com.velnorex.modo.sdks.transporte.features.presentation.utils

import android.app.Activity
import android.view.WindowManager
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import app.strings.StringDecoder

// Brightness the window had before setAppBrightness changed it; null when there is nothing to restore.
private var originalBrightness: Float? = null

/**
 * Sets the app's screen brightness (1.0f by default), remembering the previous value
 * so that [restoreAppBrightness] can put it back.
 *
 * @param activity The Activity whose window brightness should be adjusted.
 */
internal fun setAppBrightness(activity: Activity, brightness: Float = 1.0f, logger: Logger) {
    try {
        val layoutParams = activity.window.attributes
        val currentBrightness = layoutParams.screenBrightness
        // A repeated call with the same brightness keeps the first saved value. For example, a
        // window at -1 saves -1 and goes to 1.0. A second call sees 1.0 == 1.0 and keeps -1.
        if (originalBrightness == null || currentBrightness != brightness) {
            originalBrightness = currentBrightness
        }
        layoutParams.screenBrightness = brightness
        // Reassigning the attributes is what applies the change to the window.
        activity.window.attributes = layoutParams
    } catch (e: Exception) {
        val errorMessage = "${StringDecoder.decode("GMzY")}$brightness${StringDecoder.decode("GMzz")}${e.message}"
        logger.error(StringDecoder.decode("GMzC"), errorMessage)
    }
}

/**
 * Restores the brightness saved by [setAppBrightness], or the system default if none was saved.
 *
 * @param activity The Activity whose window brightness should be reset.
 */
internal fun restoreAppBrightness(activity: Activity, logger: Logger) {
    try {
        val layoutParams = activity.window.attributes
        // BRIGHTNESS_OVERRIDE_NONE hands control back to the system setting.
        layoutParams.screenBrightness = originalBrightness ?: WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        activity.window.attributes = layoutParams
        // Cleared so the next setAppBrightness captures a fresh original.
        originalBrightness = null
    } catch (e: Exception) {
        val errorMessage = "${StringDecoder.decode("GMzj")}${e.message}"
        logger.error(StringDecoder.decode("GMzE"), errorMessage)
    }
}
