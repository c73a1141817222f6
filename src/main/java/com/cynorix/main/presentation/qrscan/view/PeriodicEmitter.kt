/*
 * Emits Unit at once and again after each delayMillis, without end; only cancelling the collecting
 * coroutine stops it.
 */
package com.cynorix.main.presentation.qrscan.view

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class PeriodicEmitter(private val delayMillis: Long) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        while (true) {
            collector.emit(Unit)
            delay(delayMillis)
        }
    }
}
