/*
 * Zero-argument action that gives haptic feedback and then asks the view model for a new QR.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

import android.content.Context

import ar.com.velnorex.modo.sdks.design_system.commons.utils.vibratePhone
import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.OfflineQrViewModel

class VibrateAndRegenerateAction(
    private val context: Context,
    private val viewModel: OfflineQrViewModel
) : () -> Unit {
    override fun invoke() {
        context.vibratePhone(30L)
        // Regeneration starts only after the vibration call returns.
        viewModel.regenerateQr()
    }
}
