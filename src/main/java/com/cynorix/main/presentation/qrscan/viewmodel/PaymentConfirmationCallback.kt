package com.cynorix.main.presentation.qrscan.viewmodel

import com.cynorix.main.data.model.qr.QrResponse
import com.cynorix.main.presentation.model.UiState

/**
 * Callback invoked when the user confirms or cancels a payment.
 * On confirmation, processes the QR response and updates UI state; on dismissal, does nothing.
 */
class PaymentConfirmationCallback(
    private val viewModel: QrScanViewModel,
    private val response: QrResponse,
) : (Boolean) -> Unit {
    /**
     * On false neither method runs and no state changes.
     */
    override fun invoke(isConfirmed: Boolean) {
        if (isConfirmed) {
            // Processing comes first, so Success is published only after
            // processPaymentFromQrResponse returns without throwing.
            viewModel.processPaymentFromQrResponse(response)
            // Set UiState.Success to notify UI of confirmation
            viewModel._qrResponse.value = UiState.Success(response)
        }
    }
}
