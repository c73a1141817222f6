/*
 * Gson-bound amount of a history row, split into integer part, decimal part, symbol and sign, all
 * as strings.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferhistory

import com.google.gson.annotations.SerializedName

data class TransferHistoryAmountEntity(
    @SerializedName("integer") val integer: String,
    @SerializedName("decimal") val decimal: String,
    @SerializedName("symbol") val symbol: String,
    @SerializedName("sign") val sign: String
)
