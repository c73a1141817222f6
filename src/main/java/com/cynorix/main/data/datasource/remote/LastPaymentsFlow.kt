/*
 * Loads the last payments through the API service and emits their getBody result once per call.
 */
package com.cynorix.main.data.datasource.remote

import com.cynorix.main.extensions.getBody

import kotlinx.coroutines.flow.FlowCollector

suspend fun lastPaymentsFlow(
    collector: FlowCollector<Any>,
    dataSource: RemoteWalletDataSource,
) {
    collector.emit(dataSource.apiService.getLastPayments().getBody())
}
