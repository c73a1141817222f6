/*
 * Serializable Gson model of one installment option: a count, an amount, a second count read from
 * real_quantity, and two optional texts that default to null.
 */
package com.lorriria.sdk.nfc.restricted.data.model.installments

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InstallmentPlan(
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("real_quantity")
    val realQuantity: Int,
    @SerializedName("plan_text")
    val planText: String? = null,
    @SerializedName("label")
    val label: String? = null
): Serializable {
    /**
     * Writes a decoded label before each field in declared order, then ')'. A null planText or
     * label appears as the text null. The amount uses Double text, so 100.5 gives 100.5 and
     * 12000000.0 gives 1.2E7.
     */
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode("GCDY"))
            append(quantity)
            append(StringDecoder.decode("GCDz"))
            append(amount)
            append(StringDecoder.decode("GCDC"))
            append(realQuantity)
            append(StringDecoder.decode("GCDR"))
            append(planText)
            append(StringDecoder.decode("GCD0"))
            append(label)
            append(')')
        }
    }
}
