/*
 * Gson-mapped installment plan: number of installments, amount of each, and a separate real count,
 * with optional text and cost fields.
 */
package com.cynorix.main.data.model.installments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable because InstallmentOption and InstallmentsFinancingPlan embed it. The null defaults
 * let Kotlin callers omit the optional fields.
 */
data class Installments(
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("amount") val amount: Double,
    @SerializedName("real_quantity") val realQuantity: Int,
    @SerializedName("plan_text") val planText: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("total_financial_cost") val totalFinancialCost: Double? = null,
    @SerializedName("annual_nominal_rate") val annualNominalRate: Double? = null,
) : Serializable
