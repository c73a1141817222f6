/*
 * Describes a panel as two lists of row data, one for each row key, plus an optional error object
 * that is null by default.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

data class TransactionalPanelEntity(
    @SerializedName("first_row") val firstRow: List<RowDataEntity>,
    @SerializedName("second_row") val secondRow: List<RowDataEntity>,
    @SerializedName("error") val error: TransactionalPanelErrorEntity? = null
)
