/*
 * Turns an Account into a mutable parameter map for a caller to extend or send.
 */
package com.cynorix.main.data.model.mapper

import app.strings.StringDecoder
import com.cynorix.main.data.model.accounts.Account

internal fun Account.toParams(): MutableMap<String, Any?> {
    val parameters = mutableMapOf<String, Any?>()
    parameters[StringDecoder.decode("GznG")] = cbuHash
    // A null isFavourite becomes false. A null id or balance leaves its key out, while cbuHash is
    // always put, even as null.
    parameters[StringDecoder.decode("GznT")] = isFavourite ?: false
    id?.let { parameters[StringDecoder.decode("Gznu")] = it }
    balance?.let { parameters[StringDecoder.decode("GznZ")] = it.toDouble() }

    return parameters
}
