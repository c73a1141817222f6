/*
 * Describes an encryption setting for payments whose method and padding serialize under their own
 * keys and default to decoded strings.
 */
package com.cynorix.main.data.model.payments

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName

data class PaymentsEncryption(
    @SerializedName("method")
    val method: String = StringDecoder.decode("GzqGJ"),
    @SerializedName("padding")
    val padding: String = StringDecoder.decode("GzqGA")
) {
    companion object {
        /**
         * JvmField makes these plain static fields for Java callers.
         */
        @JvmField
        val METHOD_RSA: String = StringDecoder.decode("GzqG7")

        @JvmField
        val PADDING_PKCS1_OAEP: String = StringDecoder.decode("GzqGx")
    }
}
