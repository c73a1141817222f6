/*
 * Wraps a Retrofit Response in the SDK's ApiResponse and marks it successful only when the HTTP
 * status is a success and a body is present.
 */
package com.lorriria.sdk.nfc.restricted.utils

import app.strings.StringDecoder
import com.lorriria.sdk.nfc.restricted.data.model.response.ApiResponse
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger
import retrofit2.Response

internal fun <T> Response<T>.toApiResponse(): ApiResponse<T> {
    val responseBody = body()
    // A successful status with a null body, such as a 204, goes to the failure branch with its
    // code.
    return if (isSuccessful && responseBody != null){
        try {
            ApiResponse<T>()
            .apply {
                setSuccessful(true)
                setCode(code())
                setData(responseBody)
            }
        } catch (e: Exception) {
            NfcLogger.logError(javaClass.simpleName, "${StringDecoder.decode("Gzzt4")}${e.message}")
            ApiResponse<T>()
            .apply {
                setSuccessful(false)
                setError("${e.message}")
            }
        }
    } else {
        ApiResponse<T>()
        .apply {
            setSuccessful(false)
            setCode(code())
            // The error text is the string form of errorBody(), or "null" when there is none.
            setError("${errorBody()}")
        }
    }
}
