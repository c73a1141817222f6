/*
 * Loan offer item in which every property has a default, so Kotlin also emits a no-argument
 * constructor. Gson can use that constructor, which leaves the defaults in place for keys missing
 * from the JSON. Implementing Serializable lets instances pass through Java serialization.
 */
package com.cynorix.main.data.model.loan

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder
import java.io.Serializable

/**
 * The bankLogo property reads the JSON key bank_image_url, and both amounts default to 0.0.
 */
data class BNPLDiscoveryItemResponse(
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("bank_id") val bankId: String = StringDecoder.decode("GzND"),
    @SerializedName("bank_tyc_url") val bankTycUrl: String = StringDecoder.decode("GzND"),
    @SerializedName("loan_details_url") val loanDetailsUrl: String = StringDecoder.decode("GzND"),
    @SerializedName("account_last_digits") val accountLastDigits: String = StringDecoder.decode("GzND"),
    @SerializedName("id") val id: String = StringDecoder.decode("GzND"),
    @SerializedName("tyc_url") val tycUrl: String = StringDecoder.decode("GzND"),
    @SerializedName("bank_name") val bankName: String = StringDecoder.decode("GzND"),
    @SerializedName("bank_image_url") val bankLogo: String = StringDecoder.decode("GzND"),
    @SerializedName("bank_color") val bankColor: String = StringDecoder.decode("GzND"),
    @SerializedName("min_amount") val minAmount: Double = 0.0
) : Serializable
