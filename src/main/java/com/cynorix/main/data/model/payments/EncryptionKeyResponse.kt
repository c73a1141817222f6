/*
 * Public key plus the method and padding names, mapped from JSON by Gson.
 */
package com.cynorix.main.data.model.payments

import com.google.gson.annotations.SerializedName

data class EncryptionKeyResponse(
    @SerializedName("public_key") val publicKey: String,
    @SerializedName("method") val method: String,
    @SerializedName("padding") val padding: String
)
