/*
 * Holds one installment option keyed for Gson by SerializedName: a count, a separate real count, a
 * Float amount and two display texts.
 */
package com.cynorix.main.data.model.qr

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder

/**
 * Every field is non-null and has no default, so the constructor needs all five values.
 */
data class QrInstallments(

    @SerializedName("quantity")
    val quantity: Int,

    @SerializedName("real_quantity")
    val realQuantity: Int,

    @SerializedName("amount")
    val amount: Float,

    @SerializedName("plan_text")
    val planText: String,

    @SerializedName("label")
    val label: String

) {
    override fun toString(): String {
        return "${StringDecoder.decode("GzP0")}$quantity${StringDecoder.decode("GzPs")}$realQuantity" +
            "${StringDecoder.decode("GzPd")}$amount${StringDecoder.decode("GzPI")}$planText" +
            "${StringDecoder.decode("GzPv")}$label)"
    }
}
