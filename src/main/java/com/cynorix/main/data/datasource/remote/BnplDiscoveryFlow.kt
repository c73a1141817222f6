/*
 * Fetches BNPL discovery data through the data source's API service and emits the getBody result
 * to the collector once.
 */
package com.cynorix.main.data.datasource.remote

import com.cynorix.main.extensions.getBody

import kotlinx.coroutines.flow.FlowCollector

suspend fun bnplDiscoveryFlow(
    collector: FlowCollector<Any>,
    dataSource: RemoteWalletDataSource,
) {
    collector.emit(dataSource.apiService.getBNPLDiscovery().getBody())
}
