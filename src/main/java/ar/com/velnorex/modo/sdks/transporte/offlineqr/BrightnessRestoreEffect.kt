/*
 * Supplies a disposable-effect body that changes the activity's brightness on entry and resets it
 * on dispose, so the two calls always come as a pair.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

import android.app.Activity
import android.view.WindowManager

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.transporte.features.presentation.utils.setAppBrightness

/**
 * Sets the app brightness while the QR is shown and restores it on dispose.
 */
class BrightnessRestoreEffect(
    private val activity: Activity?,
    private val logger: Logger
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // No level is passed, so the brightness comes from the function's default; a null activity
        // skips this call and the reset.
        activity?.setAppBrightness(logger = logger)
        return scope.onDispose {
            // BRIGHTNESS_OVERRIDE_NONE gives brightness control back to the system setting.
            activity?.setAppBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, logger)
        }
    }
}
