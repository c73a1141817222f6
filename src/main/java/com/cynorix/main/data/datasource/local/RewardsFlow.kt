/*
 * Parses the session's rewards JSON into RewardsResponse using the data source's Gson and emits it
 * as the flow's single value.
 */
package com.cynorix.main.data.datasource.local

import com.cynorix.main.data.model.rewards.RewardsResponse
import com.cynorix.main.main.MODOPagosSource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.RewardsFlow(
    dataSource: LocalWalletDataSource
) {
    emit(
        dataSource.gson.fromJson(
            MODOPagosSource.session.jsonRewards,
            RewardsResponse::class.java
        )
    )
}
