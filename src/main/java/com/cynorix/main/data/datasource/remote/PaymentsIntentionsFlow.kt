/*
 * Fetches payment intentions for paymentId through the API service and emits the getBody result,
 * one value per call.
 */
package com.cynorix.main.data.datasource.remote

import com.cynorix.main.extensions.getBody

import kotlinx.coroutines.flow.FlowCollector

suspend fun paymentsIntentionsFlow(
    collector: FlowCollector<Any>,
    dataSource: RemoteWalletDataSource,
    paymentId: String,
) {
    collector.emit(dataSource.apiService.getPaymentsIntentions(paymentId).getBody())
}
