/*
 * Adds a card through the SDK using an id taken from the JavaScript config, and resolves the
 * promise with true once the call returns.
 */
package com.elnorex

import ar.com.velnorex.modo.sdk.main.CYNORIX

import app.strings.StringDecoder

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap

internal fun addCard(
    readableConfig: ReadableMap,
    module: CynoRixModule,
    promise: Promise
) {
    val config = readableConfig.toHashMap()
    val cardId = config[StringDecoder.decode("GRcGy")]?.toString() ?: StringDecoder.decode("GRcGF")
    // Without an application context nothing is added, and the promise is rejected instead.
    module.reactContext.applicationContext?.let {
        CYNORIX.addCard(it, cardId)
        promise.resolve(true)
    } ?: promise.reject(Exception(StringDecoder.decode("GRcGX")))
}
