/*
 * Sends a QR cancellation for the given transaction id inside a cold flow and emits the extracted
 * body.
 */
package com.cynorix.main.data.datasource.remote

import com.cynorix.main.data.model.qr.QrRequest
import com.cynorix.main.extensions.getBody
import kotlinx.coroutines.flow.flow

fun RemoteWalletDataSource.qrCancellationFlow(
    transactionId: String,
    request: QrRequest
) = flow {
    val response = apiService.parseQRCancellation(transactionId, request).getBody()
    emit(response)

}
