/*
 * Wraps a response flow so that each item is held back by the polling interval before it is passed
 * on. A response whose first due entry matches a decoded status string ends the flow with
 * StatusFailedException instead of being emitted.
 */
package com.cynorix.main.presentation.prismav2.viewmodel

import app.strings.StringDecoder
import com.cynorix.main.data.model.intentions.IntentionsResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun Flow<IntentionsResponse>.withPollingDelay(pollingInterval: Long): Flow<IntentionsResponse> =
    flow<IntentionsResponse> {
        val upstream = this@withPollingDelay
        upstream.collect { value ->
            delay(pollingInterval)
            if(value.due.isNotEmpty() && value.due[0] == StringDecoder.decode("GsJE")) {
                throw PrismaV2ViewModel.StatusFailedException()
            }
            emit(value)
        }
    }
