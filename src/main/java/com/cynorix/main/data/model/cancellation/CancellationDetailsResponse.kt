/*
 * Gson model of a cancellation details reply. It pairs a type and a QR payment method with the
 * field/value pairs the reply requires.
 */
package com.cynorix.main.data.model.cancellation

import com.google.gson.annotations.SerializedName
import com.cynorix.main.data.model.qr.QrPaymentMethod

internal data class CancellationDetailsResponse(

        @SerializedName("type")
        val type: String,

        @SerializedName("payment_method")
        val paymentMethod: QrPaymentMethod,

        @SerializedName("required_values")
        val requiredValues: List<RequiredValues>

)
