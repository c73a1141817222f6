/*
 * Parses the session's BNPL discovery JSON with the data source's Gson into the Type the caller
 * passes, then emits that value once.
 */
package com.cynorix.main.data.datasource.local

import com.cynorix.main.main.MODOPagosSource
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T : Any> FlowCollector<Any>.BnplDiscoveryFlow(
    dataSource: LocalWalletDataSource,
    type: Type
) {
    emit(
        dataSource.gson.fromJson<T>(
            MODOPagosSource.session.jsonBNPLDiscovery,
            type
        )
    )
}
