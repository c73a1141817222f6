/*
 * Display part of a history row: nested text block and amount objects from JSON.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferhistory

import com.google.gson.annotations.SerializedName

data class UiFeedRowEntity(
    @SerializedName("text_data") val textData: TextDataEntity,
    @SerializedName("amount") val amount: TransferHistoryAmountEntity
)
