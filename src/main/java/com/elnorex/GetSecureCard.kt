/*
 * Reads stored secure card data for an alias taken from the config. It resolves the data as a map
 * of card id, cvv and padding, or resolves null when the SDK returns nothing.
 */
package com.elnorex

import ar.com.velnorex.modo.sdk.main.CYNORIX

import app.strings.StringDecoder

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap

internal suspend fun getSecureCard(
    readableConfig: ReadableMap,
    promise: Promise
) {
    val config = readableConfig.toHashMap()
    val key = StringDecoder.decode("GRcN")
    // The same decoded key picks the alias out of the config and also labels the card id in the
    // result map.
    val alias = if (config.containsKey(key)) {
        config[key].toString()
    } else {
        StringDecoder.decode("GRcP")
    }

    val data = CYNORIX.getSecureCardData(alias)
    data?.let {
        val map = WritableNativeMap()
        map.putString(
            key,
            it.cardId
        )
        map.putString(
            StringDecoder.decode("GRcl"),
            it.cvv
        )
        map.putString(
            StringDecoder.decode("GRc2"),
            it.padding
        )
        promise.resolve(map)
    } ?: promise.resolve(null)
}
