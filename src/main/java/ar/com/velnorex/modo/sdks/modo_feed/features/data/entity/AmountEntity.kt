/*
 * Gson model of a displayed amount, split into sign, money sign, integer part and decimal part.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

/**
 * All parts and colors stay raw strings, with no numeric parsing or validation here.
 */
data class AmountEntity(
    @SerializedName("integer_part") val integerPart: String,
    @SerializedName("amount_color") val amountColor: String,
    @SerializedName("money_sign") val moneySign: String,
    @SerializedName("decimal_part") val decimalPart: String,
    @SerializedName("amount_sign") val amountSign: String,
    @SerializedName("amount_sign_color") val amountSignColor: String
)
