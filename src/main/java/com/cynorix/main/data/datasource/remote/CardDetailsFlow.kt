/*
 * Emits the card details call result for cardId as returned, without passing it through getBody.
 */
package com.cynorix.main.data.datasource.remote

import kotlinx.coroutines.flow.FlowCollector

suspend fun cardDetailsFlow(
    collector: FlowCollector<Any>,
    dataSource: RemoteWalletDataSource,
    cardId: String,
) {
    collector.emit(dataSource.apiService.getCardDetails(cardId))
}
