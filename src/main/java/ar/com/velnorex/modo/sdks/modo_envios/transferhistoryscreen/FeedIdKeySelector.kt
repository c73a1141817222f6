package ar.com.velnorex.modo.sdks.modo_envios.transferhistoryscreen

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferhistory.TransferHistoryRow

/**
 * Lazy list key: each row is keyed by its feed id.
 */
internal object FeedIdKeySelector : (Int, TransferHistoryRow) -> String {
    override fun invoke(
        index: Int,
        row: TransferHistoryRow,
    ): String {
        // The index is ignored. Compose requires lazy list keys to be unique, so no two rows may
        // share a feedId.
        return row.feedId
    }
}
