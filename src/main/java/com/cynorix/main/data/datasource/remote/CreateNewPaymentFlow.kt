/*
 * Posts a new payment request with the token and body, then emits whatever getBody yields from the
 * response.
 */
package com.cynorix.main.data.datasource.remote

import com.cynorix.main.data.model.payments.PaymentsRequest
import com.cynorix.main.extensions.getBody

import kotlinx.coroutines.flow.FlowCollector

suspend fun createNewPaymentFlow(
    collector: FlowCollector<Any>,
    dataSource: RemoteWalletDataSource,
    token: String,
    body: PaymentsRequest,
) {
    // The emit runs only after the post call returns, so the collector receives exactly one value
    // per call.
    collector.emit(dataSource.apiService.postCreateNewPayment(token, body).getBody())
}
