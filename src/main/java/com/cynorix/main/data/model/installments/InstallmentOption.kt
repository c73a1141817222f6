/*
 * Gson-mapped model for one installment choice of a payment method, holding the per-installment
 * plan plus totals and rates; Serializable, and it embeds Installments, which must also be
 * Serializable for this to serialize.
 */
package com.cynorix.main.data.model.installments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * annualEffectiveRate is nullable here, while the matching field in InstallmentsFinancingPlan is
 * not.
 */
data class InstallmentOption(
    @SerializedName("payment_method_id") val paymentMethodId: String,
    @SerializedName("installment") val installment: Installments,
    @SerializedName("total_amount") val totalAmount: Double,
    @SerializedName("total_financial_cost") val totalFinancialCost: Double,
    @SerializedName("annual_nominal_rate") val annualNominalRate: Double,
    @SerializedName("annual_effective_rate") val annualEffectiveRate: Double?,
) : Serializable
