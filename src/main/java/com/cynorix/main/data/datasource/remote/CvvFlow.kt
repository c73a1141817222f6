/*
 * Fetches CVV data for cvv2Id through the API service and emits the getBody result to the
 * collector.
 */
package com.cynorix.main.data.datasource.remote

import com.cynorix.main.extensions.getBody

import kotlinx.coroutines.flow.FlowCollector

suspend fun cvvFlow(
    collector: FlowCollector<Any>,
    dataSource: RemoteWalletDataSource,
    cvv2Id: String,
) {
    collector.emit(dataSource.apiService.getCvvViaApi(cvv2Id).getBody())
}
