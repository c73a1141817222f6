/*
 * Holds one loan payment offer read from JSON by Gson, with each property bound to a snake_case
 * key through SerializedName. Every constructor parameter defaults to null, so Kotlin also
 * generates a no-argument constructor and any key missing from the JSON leaves its property null.
 */
package com.cynorix.main.data.model.payments

import com.google.gson.annotations.SerializedName

import app.strings.StringDecoder

/**
 * The custom toString replaces the generated one. It appends each property in declaration order
 * after a decoded label, so null properties print as null, and it ends with a closing parenthesis.
 */
data class LoanPaymentResponse(
    @SerializedName("annual_effective_rate") val annualEffectiveRate: Double?=null,
    @SerializedName("annual_nominal_rate")val annualNominalRate: Double?=null,
    @SerializedName("bank")val bank: Bank?=null,
    @SerializedName("deep_link")val deepLink: String?=null,
    @SerializedName("id")val id: String?=null,
    @SerializedName("installment_amount")val installmentAmount: Double?=null,
    @SerializedName("term")val term: Int?=null,
    @SerializedName("total_amount")val totalAmount: Double?=null,
    @SerializedName("total_financial_cost")val totalFinancialCost: Double?=null
) {
    // Field labels are stored encoded and decoded at runtime.
    override fun toString(): String =
        StringBuilder(StringDecoder.decode("GzqtT")).append(annualEffectiveRate).append(StringDecoder.decode("Gzqtu"))
            .append(annualNominalRate).append(StringDecoder.decode("GzqtZ")).append(bank).append(StringDecoder.decode("Gzqtm"))
            .append(deepLink).append(StringDecoder.decode("Gzqtj")).append(id).append(StringDecoder.decode("GzqtE"))
            .append(installmentAmount).append(StringDecoder.decode("GzqtD")).append(term).append(StringDecoder.decode("GzqtM"))
            .append(totalAmount).append(StringDecoder.decode("GzqtY")).append(totalFinancialCost).append(')').toString()
}
