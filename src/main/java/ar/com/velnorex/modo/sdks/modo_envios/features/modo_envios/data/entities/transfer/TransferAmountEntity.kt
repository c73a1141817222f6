/*
 * Gson shape of a transfer amount, pairing a numeric value with its display text.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer

import com.google.gson.annotations.SerializedName

internal data class TransferAmountEntity(
    @SerializedName("number")
    val number: Float,
    @SerializedName("formatted")
    val formatted: String
)
