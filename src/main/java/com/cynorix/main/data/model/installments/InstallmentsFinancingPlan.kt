/*
 * Gson-mapped financing plan keyed by a card id rather than a payment method id, embedding
 * Installments with totals and rates.
 */
package com.cynorix.main.data.model.installments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A plain class, not a data class, so it has no generated equals, copy or destructuring.
 */
class InstallmentsFinancingPlan(
    @SerializedName("card_id") val cardId: String,
    @SerializedName("installment") val installment: Installments,
    @SerializedName("total_amount") val totalAmount: Double,
    @SerializedName("total_financial_cost") val totalFinancialCost: Double,
    @SerializedName("annual_nominal_rate") val annualNominalRate: Double,
    @SerializedName("annual_effective_rate") val annualEffectiveRate: Double,
) : Serializable
