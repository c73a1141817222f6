/*
 * Click callback bound to one row: invoking it passes that row's feedId to onFeedClick.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transferhistoryscreen

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferhistory.TransferHistoryRow

internal class RowClickAction(
    private val onFeedClick: (String) -> Unit,
    private val row: TransferHistoryRow,
) : () -> Unit {
    override fun invoke() {
        onFeedClick(row.feedId)
    }
}
