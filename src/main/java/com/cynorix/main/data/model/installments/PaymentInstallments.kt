/*
 * Gson-mapped installment plan with the same JSON keys as Installments, but it is not
 * Serializable.
 */
package com.cynorix.main.data.model.installments

import com.google.gson.annotations.SerializedName

/**
 * The constructor puts realQuantity before amount, unlike Installments, so positional conversions
 * between the two must swap them.
 */
data class PaymentInstallments(
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("real_quantity") val realQuantity: Int,
    @SerializedName("amount") val amount: Double,
    @SerializedName("plan_text") val planText: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("total_financial_cost") val totalFinancialCost: Double? = null,
    @SerializedName("annual_nominal_rate") val annualNominalRate: Double? = null,
)
