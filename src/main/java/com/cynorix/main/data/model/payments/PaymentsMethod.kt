package com.cynorix.main.data.model.payments

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Represents payment method information used during payment requests.
 *
 * @property id Payment method identifier.
 * @property type Type of payment method.
 * @property cvv Card verification value for card payments.
 * @property cbu Bank account identifier (Clave Bancaria Uniforme).
 * @property encryption Encryption data of the payment method.
 */
data class PaymentsMethod(
    @SerializedName("id")
    var id: String = StringDecoder.decode("GzqTN"),

    @SerializedName("type")
    var type: String = StringDecoder.decode("GzqTN"),

    @SerializedName("cvv")
    var cvv: String? = null,

    @SerializedName("cbu")
    var cbu: String? = null,

    @SerializedName("encryption")
    var encryption: PaymentsEncryption? = null
)
