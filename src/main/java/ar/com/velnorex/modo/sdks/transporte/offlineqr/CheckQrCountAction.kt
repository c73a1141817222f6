package ar.com.velnorex.modo.sdks.transporte.offlineqr

import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.OfflineQrViewModel

/**
 * Action class that checks QR code count and shows error if needed.
 *
 * Returns: () -> Unit (action without parameters)
 */
class CheckQrCountAction(
    private val viewModel: OfflineQrViewModel
) : () -> Unit {
    
    /**
     * Holds only the view model, so one instance can be built and invoked repeatedly.
     */
    override fun invoke() {
        // Check QR code count and show error if needed
        viewModel.checkQrCountAndShowErrorIfNeeded()
    }
}
