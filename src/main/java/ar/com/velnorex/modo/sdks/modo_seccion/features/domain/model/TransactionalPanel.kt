/*
 * Section component holding two lists of row data, plus an optional error that is null by default.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

data class TransactionalPanel(
    val firstRow: List<RowData>,
    val secondRow: List<RowData>,
    val error: TransactionalPanelError? = null,
) : SecionModoComponents
