/*
 * Generic envelope that Gson fills from a JSON reply: a success flag, a payload of type T under
 * the key response, a numeric code and an error text.
 */
package com.lorriria.sdk.nfc.restricted.data.model.response

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName

class ApiResponse<T> {
    companion object {
        const val DEFAULT_CODE = 0
    }

    @SerializedName("isSuccessful")
    var successful = false

    @SerializedName("response")
    var data: T? = null

    @SerializedName("code")
    var code = DEFAULT_CODE

    @SerializedName("error")
    var error: String = StringDecoder.decode("GCzG")
}
