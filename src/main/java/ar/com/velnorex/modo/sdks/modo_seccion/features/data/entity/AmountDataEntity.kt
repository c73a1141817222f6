/*
 * Gson model of an amount split into integer and optional decimal parts, with money sign, amount
 * sign and their colours, all kept as strings.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

internal data class AmountDataEntity (
    @SerializedName("integer_part") val integerPart: String,
    @SerializedName("amount_color") val amountColor: String,
    @SerializedName("money_sign") val moneySign: String,
    @SerializedName("decimal_part") val decimalPart: String? = null,
    @SerializedName("amount_sign") val amountSign: String,
    @SerializedName("amount_sign_color") val amountSignColor: String,
)
