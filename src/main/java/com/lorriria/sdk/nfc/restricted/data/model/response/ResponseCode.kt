/*
 * Wraps the internal_code integer from a JSON reply, and toString prints it after a decoded prefix
 * followed by a closing parenthesis.
 */
package com.lorriria.sdk.nfc.restricted.data.model.response

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName

data class ResponseCode(
    @SerializedName("internal_code")
    val code: Int
) {
    override fun toString(): String {
        return StringDecoder.decode("GCzt") + code + ")"
    }
}
