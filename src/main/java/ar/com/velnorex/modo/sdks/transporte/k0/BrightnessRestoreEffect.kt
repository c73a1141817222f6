/*
 * Serves as a Compose disposable effect body: on entry it calls setAppBrightness for the activity,
 * then returns a BrightnessRestoreDisposable built from the same activity and logger.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.BrightnessRestoreDisposable
import ar.com.velnorex.modo.sdks.transporte.features.presentation.utils.setAppBrightness

class BrightnessRestoreEffect(
    private val activity: Activity?,
    private val logger: Logger
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A null activity skips the brightness call, but a disposable is still returned because
        // the effect must yield a result.
        if (activity != null) setAppBrightness(activity, logger = logger)
        return BrightnessRestoreDisposable(activity, logger)
    }
}
