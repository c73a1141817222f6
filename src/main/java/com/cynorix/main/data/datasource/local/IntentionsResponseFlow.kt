/*
 * Parses the session's jsonIntentionsResponseDueEmpty string into IntentionsResponse with the data
 * source's Gson and emits it once; malformed JSON makes Gson throw into the flow.
 */
package com.cynorix.main.data.datasource.local

import com.cynorix.main.data.model.intentions.IntentionsResponse
import com.cynorix.main.main.MODOPagosSource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.IntentionsResponseFlow(
    dataSource: LocalWalletDataSource
) {
    emit(
        dataSource.gson.fromJson(
            MODOPagosSource.session.jsonIntentionsResponseDueEmpty,
            IntentionsResponse::class.java
        )
    )
}
