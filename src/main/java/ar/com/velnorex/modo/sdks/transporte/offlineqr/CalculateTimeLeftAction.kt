package ar.com.velnorex.modo.sdks.transporte.offlineqr

import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.OfflineQrViewModel

/**
 * Action class that calculates the formatted time left.
 *
 * Returns: () -> Unit (action without parameters)
 */
class CalculateTimeLeftAction(
    private val viewModel: OfflineQrViewModel
) : () -> Unit {
    
    /**
     * Any value calculateTimeLeftFormatted returns is discarded, since this action's type is () ->
     * Unit.
     */
    override fun invoke() {
        // Calculate and format the time left
        viewModel.calculateTimeLeftFormatted()
    }
}
