/*
 * Click handler for QR regeneration: logs the regenerate-tapped analytics event, vibrates the
 * phone, then asks the view model to regenerate the QR.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import android.content.Context
import ar.com.velnorex.modo.sdks.design_system.commons.utils.vibratePhone
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.QREvent
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.qr.QRAnalyticsMapper
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.TransportQrViewModel

class RegenerateQrClickAction(
    private val analyticsHelper: AnalyticsHelper,
    private val context: Context,
    private val viewModel: TransportQrViewModel
): Function0<Unit> {
    override fun invoke() {
        // Logging comes first, so the event is recorded even if the vibration or the regenerateQr
        // call throws.
        analyticsHelper.log(
            QREvent.QR_REGENERATE_TAPPED,
            QRAnalyticsMapper.mapQrRegenerateTapped()
        )
        vibratePhone(context, 30L)
        viewModel.regenerateQr()
    }
}
