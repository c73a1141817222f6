/*
 * Click handler that logs a QR-regenerate-tapped analytics event and then runs the regenerate
 * callback, logging first on every tap.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.QREvent
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.qr.QRAnalyticsMapper

class RegenerateTapHandler(
    private val analytics: AnalyticsHelper,
    private val onRegenerate: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        analytics.log(
            QREvent.QR_REGENERATE_TAPPED,
            QRAnalyticsMapper.mapQrRegenerateTapped(false, false),
        )
        onRegenerate()
    }
}
