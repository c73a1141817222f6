/*
 * Cancellation reply parsed by Gson; the JSON key "id" maps to paymentId, next to the bank payment
 * id and status strings.
 */
package com.cynorix.main.data.model.cancellation

import com.google.gson.annotations.SerializedName

internal data class CancellationResponse(

        @SerializedName("id")
        val paymentId: String,

        @SerializedName("bank_payment_id")
        val bankPaymentId: String,

        @SerializedName("status")
        val status: String

)
