/*
 * Serializable Gson model for one simulated installment result. It nests a single InstallmentPlan
 * next to a payment method id, two totals and two annual rates.
 */
package com.lorriria.sdk.nfc.restricted.data.model.installments

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InstallmentSimulation(
    @SerializedName("payment_method_id")
    val paymentMethodId: String,
    @SerializedName("installment")
    val installment: InstallmentPlan,
    @SerializedName("total_amount")
    val totalAmount: Double,
    @SerializedName("total_financial_cost")
    val totalFinancialCost: Double,
    @SerializedName("annual_nominal_rate")
    val annualNominalRate: Double,
    @SerializedName("annual_effective_rate")
    val annualEffectiveRate: Double
): Serializable {
    /**
     * Writes a decoded label before each value in declared order and closes with ')'.
     */
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode("GCDZ"))
            append(paymentMethodId)
            append(StringDecoder.decode("GCDm"))
            // Appending the nested plan calls InstallmentPlan.toString, so the plan's full
            // parenthesized text is placed inside this one.
            append(installment)
            append(StringDecoder.decode("GCDj"))
            // Doubles here print through Double.toString, so a total of 12000000.0 shows as 1.2E7
            // and 0.0 shows as 0.0.
            append(totalAmount)
            append(StringDecoder.decode("GCDE"))
            append(totalFinancialCost)
            append(StringDecoder.decode("GCDD"))
            append(annualNominalRate)
            append(StringDecoder.decode("GCDM"))
            append(annualEffectiveRate)
            append(')')
        }
    }
}
