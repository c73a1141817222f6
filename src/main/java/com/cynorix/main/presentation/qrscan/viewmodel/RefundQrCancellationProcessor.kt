package com.cynorix.main.presentation.qrscan.viewmodel

import android.util.Log
import com.cynorix.main.data.model.qr.OriginalPayment
import com.cynorix.main.data.model.qr.QrResponse
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.model.UiState
import app.strings.StringDecoder

/**
 * Processes a refund QR code scan: configures refund flow models,
 * creates and processes cancellation response.
 */
class RefundQrCancellationProcessor(
    private val viewModel: QrScanViewModel,
    private val response: QrResponse,
    private val payment: OriginalPayment,
) {
    suspend fun process() {
        // The steps run in order; an Exception from any step skips the rest, and the state becomes
        // the general error.
        try {
            // STEP 1: Configure refund-specific models
            viewModel.configureRefundFlow(response, payment)

            // STEP 2: Create QrCancellationResponse
            val qrCancellationResponse = viewModel.createQrCancellationResponse(response, payment)

            // STEP 3: Process as cancellation
            viewModel.processQRCancellationStatus(qrCancellationResponse)

            // Published last, so observers never see Success for a response whose processing
            // threw.
            viewModel._qrCancellationUiState.value = UiState.Success(qrCancellationResponse)
        } catch (error: Exception) {
            Log.e(StringDecoder.decode("Gsku"), StringDecoder.decode("GskZ"), error)
            viewModel._qrCancellationUiState.value = UiState.Error(ErrorHelper.buildGeneralErrorModel())
        }
    }
}
