/*
 * Parses a cancellation QR with retries: it maps repository results, retries on IO, and reports
 * the start, any error and the results to the view model.
 */
package com.cynorix.main.presentation.qrscan.viewmodel

import com.cynorix.main.data.model.qr.QrRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen

/**
 * Parses QR cancellation, retrying with the given delay and retry count.
 */
class LoopQrCancellationParser(
    private val viewModel: QrScanViewModel,
    private val qrData: String,
    private val request: QrRequest,
    private val retryDelay: Long,
    private val maxRetries: Int,
) {
    suspend fun parse() {
        // retryWhen sits upstream of onStart and catch, so the start effect runs once per parse,
        // not once per retry, and LoopErrorHandler sees only failures left after retrying.
        val flow = viewModel.walletRepository
            .parseQRCancellation(qrData, request)
            .map(QrCancellationMapFlow())
            .retryWhen(Session2(retryDelay, maxRetries))
            .flowOn(Dispatchers.IO)
            .onStart(LoopStartEffect(viewModel))
            .catch(LoopErrorHandler(viewModel))

        flow.collect(QrCancellationResultCollector(viewModel))
    }
}
