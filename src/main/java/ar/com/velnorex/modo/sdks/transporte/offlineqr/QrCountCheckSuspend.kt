package ar.com.velnorex.modo.sdks.transporte.offlineqr

import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.mappers.transport_qr.TransportQrMapper
import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.OfflineQrViewModel

/**
 * This class handles the coroutine for updating the UI state when
 * QR code count is successfully decremented.
 */
internal class QrCountCheckSuspend(
    private val viewModel: OfflineQrViewModel,
) {
    /**
     * On false nothing here changes the UI state or requests data; when true, the loading model is
     * published before getQrData(false) is called.
     */
    suspend operator fun invoke() {
        // Check and decrement the QR count
        if (viewModel.checkAndDecrementQrCountOrError()) {
            // Update UI state to loading
            viewModel._uiState.value =
                UiState.Success(
                    TransportQrMapper.toTransportQrModelLoading(
                        viewModel.accountModel
                    )
                )

            // Request new QR data
            viewModel.getQrData(false)
        }
    }
}
