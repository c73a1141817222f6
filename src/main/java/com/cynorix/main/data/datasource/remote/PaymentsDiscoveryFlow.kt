/*
 * Wraps the payments discovery call in a cold flow, so the request is sent again each time the
 * flow is collected.
 */
package com.cynorix.main.data.datasource.remote

import com.cynorix.main.data.model.rewards.PaymentsDiscoveryRequest
import com.cynorix.main.extensions.getBody
import kotlinx.coroutines.flow.flow

fun RemoteWalletDataSource.postPaymentsDiscovery(body: PaymentsDiscoveryRequest) =
    flow {
        val response = apiService.postPaymentsDiscovery(body).getBody()
        emit(response)
    }
