/*
 * Gson-mapped pieces of a shown amount: integer part, money sign, cent, amount sign and the amount
 * sign's color, all as strings.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

/**
 * The cent property is read from the icon_name key, and it is the only field here that may be
 * null.
 */
data class MethodAmountEntity(
    @SerializedName("integer_part")
    public val integerPart: String,
    @SerializedName("money_sign")
    public val moneySign: String,
    @SerializedName("icon_name")
    public val cent: String?,
    @SerializedName("amount_sign")
    public val amountSign: String,
    @SerializedName("amount_sign_color")
    public val amountSignColor: String,
)
