/*
 * Parses the session's new payment JSON into PaymentsResponse through the data source's Gson and
 * emits that one object.
 */
package com.cynorix.main.data.datasource.local

import com.cynorix.main.data.model.payments.PaymentsResponse
import com.cynorix.main.main.MODOPagosSource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.NewPaymentsFlow(
    dataSource: LocalWalletDataSource
) {
    emit(
        dataSource.gson.fromJson(
            MODOPagosSource.session.jsonNewPayment,
            PaymentsResponse::class.java
        )
    )
}
