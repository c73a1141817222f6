/*
 * Error response body that Gson parses: a nullable list of untyped errors and a required internal
 * code.
 */
package com.cynorix.main.data.model.response

import com.google.gson.annotations.SerializedName

data class ResponseError constructor(
    @SerializedName("errors") val errors: List<Any>?,
    @SerializedName("internal_code") val internalCode: String
)
