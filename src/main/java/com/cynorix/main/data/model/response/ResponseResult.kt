/*
 * Mutable holder for the outcome of an HTTP call: status code, success flag, optional typed body
 * and error text.
 */
package com.cynorix.main.data.model.response

import app.strings.StringDecoder

class ResponseResult<T> {

    companion object {
        /**
         * 0 means no HTTP status code has been set yet.
         */
        const val HTTP_UNDEFINED = 0
    }

    var code: Int = HTTP_UNDEFINED
    var isSuccessful: Boolean = false
    var response: T? = null
    var error: String = StringDecoder.decode("Gz4m")
}
