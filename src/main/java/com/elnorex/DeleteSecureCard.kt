/*
 * Deletes stored secure card data for an alias read from the config. It resolves true on success
 * and rejects with the thrown exception otherwise.
 */
package com.elnorex

import ar.com.velnorex.modo.sdk.main.CYNORIX

import app.strings.StringDecoder

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap

internal suspend fun deleteSecureCard(
    readableConfig: ReadableMap,
    promise: Promise
) {
    val config = readableConfig.toHashMap()
    val key = StringDecoder.decode("GRco")
    // The lookup key and the fallback alias both come from decoded constants.
    val alias = if (config.containsKey(key)) {
        config[key].toString()
    } else {
        StringDecoder.decode("GRc5")
    }

    try {
        CYNORIX.deleteSecureCardData(alias)
        promise.resolve(true)
    } catch (e: Exception) {
        promise.reject(e)
    }
}
