/*
 * Sends one Unit value to the collector, suspending until the collector has handled it.
 */
package com.cynorix.main.data.datasource.local

import kotlinx.coroutines.flow.FlowCollector

suspend fun unitEmitFlow(collector: FlowCollector<Unit>) = collector.emit(Unit)
