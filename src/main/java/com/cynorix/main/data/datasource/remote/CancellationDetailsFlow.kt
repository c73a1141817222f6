/*
 * Requests cancellation details for the given cancellationId through the API service and emits the
 * value getBody extracts from that response.
 */
package com.cynorix.main.data.datasource.remote

import com.cynorix.main.extensions.getBody

import kotlinx.coroutines.flow.FlowCollector

suspend fun cancellationDetailsFlow(
    collector: FlowCollector<Any>,
    dataSource: RemoteWalletDataSource,
    cancellationId: String,
) {
    collector.emit(dataSource.apiService.getCancellationDetails(cancellationId).getBody())
}
