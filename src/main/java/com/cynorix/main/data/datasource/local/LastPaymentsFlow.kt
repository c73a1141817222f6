/*
 * Parses the session's last payments JSON with the data source's Gson into the caller's Type,
 * which keeps generic type arguments, and emits it once.
 */
package com.cynorix.main.data.datasource.local

import com.cynorix.main.main.MODOPagosSource
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T : Any> FlowCollector<Any>.LastPaymentsFlow(
    dataSource: LocalWalletDataSource,
    type: Type
) {
    emit(
        dataSource.gson.fromJson<T>(
            MODOPagosSource.session.jsonLastPayments,
            type
        )
    )
}
