/*
 * Holds one row and its click callback, and the composable invoke extension passes both to
 * TransferHistoryRow.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transferhistoryscreen

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferhistory.TransferHistoryRow
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferhistory.TransferHistoryRow

/**
 * Captured arguments used to recompose a single history row.
 */
internal class TransferHistoryRowContent(
    val row: TransferHistoryRow,
    val onRowClick: (String) -> Unit,
)

@Composable
internal operator fun TransferHistoryRowContent.invoke() {
    /**
     * The arguments are positional, so their order must follow TransferHistoryRow's parameters.
     */
    TransferHistoryRow(
        row,
        onRowClick,
    )
}
