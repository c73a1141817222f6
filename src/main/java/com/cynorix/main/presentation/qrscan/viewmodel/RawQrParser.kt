/*
 * Parses a scanned raw QR string on IO; _qrScanUiState shows loading until the flow ends, and
 * parsed values are handed to CancellationValidationCollector.
 */
package com.cynorix.main.presentation.qrscan.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Parses a raw QR string; errors from the parse flow are routed to [QrScanErrorHandler].
 */
class RawQrParser(
    private val viewModel: QrScanViewModel,
    private val qrData: String,
) {
    suspend fun parse() {
        viewModel.walletRepository
            .parseRawQr(qrData)
            .flowOn(Dispatchers.IO)
            .onStart(QrScanLoadingEffect(viewModel))
            .onCompletion(QrScanResetEffect(viewModel))
            .catch(QrScanErrorHandler(viewModel))
            .collect(CancellationValidationCollector(viewModel))
    }
}
