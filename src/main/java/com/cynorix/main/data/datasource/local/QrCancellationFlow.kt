/*
 * Parses the session's QR cancellation JSON into QrCancellationResponse with the data source's
 * Gson and emits the parsed object once.
 */
package com.cynorix.main.data.datasource.local

import com.cynorix.main.data.model.cancellation.QrCancellationResponse
import com.cynorix.main.main.MODOPagosSource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.QrCancellationFlow(
    dataSource: LocalWalletDataSource
) {
    emit(
        dataSource.gson.fromJson(
            MODOPagosSource.session.jsonQrCancellationResponse,
            QrCancellationResponse::class.java
        )
    )
}
