/*
 * Sends the empty-transfer-history-shown analytics event each time it is invoked, and takes no
 * arguments.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transferhistoryscreen

import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.analytics.TransferHistoryAnalytics

internal class EmptyHistoryShownEffect(private val analytics: TransferHistoryAnalytics) {
    operator fun invoke() { analytics.sendEvent(Event.EMPTY_TRANSFER_HISTORY_SHOWED) }
}
