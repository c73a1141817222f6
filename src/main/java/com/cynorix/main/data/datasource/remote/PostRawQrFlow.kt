/*
 * Posts a raw QR request with the data source's payment-source header and emits the extracted body
 * once per collection.
 */
package com.cynorix.main.data.datasource.remote

import com.cynorix.main.data.model.qr.QrRequest
import com.cynorix.main.extensions.getBody
import kotlinx.coroutines.flow.flow

fun RemoteWalletDataSource.postRawQrFlow(request: QrRequest) = flow {
    val response = apiService.postRawQR(
        xPaymentSourceHeader,
        request
    ).getBody()
    emit(response)
}
