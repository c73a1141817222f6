/*
 * Describes one payment method usable for a QR payment, as Gson maps it to and from snake_case
 * JSON keys.
 */
package com.cynorix.main.data.model.qr

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Only relatedPaymentMethodId is a var, so it can be reassigned after creation; its default comes
 * from StringDecoder.
 */
data class QrPaymentMethod(
    @SerializedName("type") val type: String,
    @SerializedName("id") val id: String,
    @SerializedName("cbu_hash") val cbuHash: String?,
    @SerializedName("related_payment_method") var relatedPaymentMethodId: String? = StringDecoder.DECODE("GzPS"),
    @SerializedName("require_security_code") val requireSecurityCode: Boolean? = false,
    @SerializedName("is_cvv_optional") val isCvvOptional: Boolean? = false,
)
