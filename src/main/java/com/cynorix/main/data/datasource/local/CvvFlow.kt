/*
 * Turns the session's CVV JSON into a CvvResponse with the data source's Gson and emits that
 * single value.
 */
package com.cynorix.main.data.datasource.local

import com.cynorix.main.data.model.cvv.CvvResponse
import com.cynorix.main.main.MODOPagosSource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.CvvFlow(
    dataSource: LocalWalletDataSource
) {
    emit(
        dataSource.gson.fromJson(
            MODOPagosSource.session.jsonCvv,
            CvvResponse::class.java
        )
    )
}
