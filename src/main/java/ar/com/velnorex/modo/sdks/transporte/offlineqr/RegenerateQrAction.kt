/*
 * Callback object for a regenerate tap: each invocation logs QR_REGENERATE_TAPPED with the
 * mapper's parameters, then runs onRegenerate.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.QREvent
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.qr.QRAnalyticsMapper

internal class RegenerateQrAction(
    private val analyticsHelper: AnalyticsHelper,
    private val onRegenerate: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        analyticsHelper.log(
            QREvent.QR_REGENERATE_TAPPED,
            QRAnalyticsMapper.mapQrRegenerateTapped(),
        )
        // Logging comes first, so the event is recorded before regeneration starts.
        onRegenerate()
    }
}
