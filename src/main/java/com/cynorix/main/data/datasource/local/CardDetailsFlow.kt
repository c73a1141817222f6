/*
 * Parses the session's card details JSON into CardDetails using the data source's Gson and emits
 * the result once to the collector.
 */
package com.cynorix.main.data.datasource.local

import com.cynorix.main.data.model.cards.CardDetails
import com.cynorix.main.main.MODOPagosSource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.CardDetailsFlow(
    dataSource: LocalWalletDataSource
) {
    emit(
        dataSource.gson.fromJson(
            MODOPagosSource.session.jsonCardDetails,
            CardDetails::class.java
        )
    )
}
