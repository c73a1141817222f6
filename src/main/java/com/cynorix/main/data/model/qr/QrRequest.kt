/*
 * Request body carrying a scanned QR payload under the JSON key qr.
 */
package com.cynorix.main.data.model.qr

import com.google.gson.annotations.SerializedName

data class QrRequest(
    @SerializedName("qr") val qrModo: String,
)
