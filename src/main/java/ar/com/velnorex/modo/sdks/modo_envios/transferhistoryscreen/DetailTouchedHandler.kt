/*
 * Adapts the detail-touched analytics event to a String callback. The string argument is ignored,
 * and every call sends the same event.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transferhistoryscreen

import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.analytics.TransferHistoryAnalytics

internal class DetailTouchedHandler(private val analytics: TransferHistoryAnalytics) : (String) -> Unit {
    override fun invoke(value: String) { analytics.sendEvent(Event.TRANSFER_HISTORY_DETAIL_TOUCHED) }
}
