/*
 * Gson model that maps the public_key, method and padding JSON keys to three non-null strings.
 */
package com.lorriria.sdk.nfc.restricted.data.model.cvv

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName

data class EncryptionConfig(
    @SerializedName("public_key")
    val publicKey: String,
    @SerializedName("method")
    val method: String,
    @SerializedName("padding")
    val padding: String
) {
    /**
     * Writes a decoded label before each field in declared order and ends with ')', so the whole
     * public key text is part of the result.
     */
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode("GCEv"))
            append(publicKey)
            append(StringDecoder.decode("GCEr"))
            append(method)
            append(StringDecoder.decode("GCES"))
            append(padding)
            append(')')
        }
    }
}
