/*
 * Gson model of QR cancellation details: merchant name, total amount, currency, operation type and
 * status.
 */
package com.cynorix.main.data.model.cancellation

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle any key that is missing from the JSON.
 */
internal data class QrCancellationResponse(

        @SerializedName("merchant_name")
        val merchantName: String?,

        @SerializedName("total_amount")
        val totalAmount: Double?,

        @SerializedName("currency")
        val currency: String?,

        @SerializedName("operation_type")
        val operationType: String?,

        @SerializedName("status")
        val status: String?

)
