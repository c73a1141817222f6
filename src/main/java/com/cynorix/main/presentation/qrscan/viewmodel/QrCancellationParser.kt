/*
 * Parses a cancellation QR once, without retries. Repository work moves to IO, and the effects set
 * loading, reset and error states on _qrCancellationUiState around collection.
 */
package com.cynorix.main.presentation.qrscan.viewmodel

import com.cynorix.main.data.model.qr.QrRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Parses QR cancellation for the given QR code and [QrRequest].
 */
class QrCancellationParser(
    private val viewModel: QrScanViewModel,
    private val qrCode: String,
    private val qrRequest: QrRequest,
) {
    suspend fun parse() {
        viewModel.walletRepository
            .parseQRCancellation(qrCode, qrRequest)
            .flowOn(Dispatchers.IO)
            .onStart(QrCancellationLoadingEffect(viewModel))
            .onCompletion(QrCancellationResetEffect(viewModel))
            .catch(QrCancellationErrorHandler(viewModel))
            .collect(QrCancellationStateCollector(viewModel))
    }
}
