/*
 * Reads the cancellation details JSON held in the session, parses it into
 * CancellationDetailsResponse with the data source's Gson, and emits that object once.
 */
package com.cynorix.main.data.datasource.local

import com.cynorix.main.data.model.cancellation.CancellationDetailsResponse
import com.cynorix.main.main.MODOPagosSource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.CancellationDetailsFlow(
    dataSource: LocalWalletDataSource
) {
    emit(
        dataSource.gson.fromJson(
            MODOPagosSource.session.jsonCancellationDetails,
            CancellationDetailsResponse::class.java
        )
    )
}
