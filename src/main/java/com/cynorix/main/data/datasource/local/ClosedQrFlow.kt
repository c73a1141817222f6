/*
 * Parses the session's closed QR JSON into a QrResponse with the data source's Gson and emits it
 * once.
 */
package com.cynorix.main.data.datasource.local

import com.cynorix.main.data.model.qr.QrResponse
import com.cynorix.main.main.MODOPagosSource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.ClosedQrFlow(
    dataSource: LocalWalletDataSource
) {
    emit(
        dataSource.gson.fromJson(
            MODOPagosSource.session.jsonClosedQR,
            QrResponse::class.java
        )
    )
}
