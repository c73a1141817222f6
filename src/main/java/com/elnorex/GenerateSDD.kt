/*
 * Generates a value through the SDK from two config entries plus the application context, and
 * resolves the promise with the SDK response.
 */
package com.elnorex

import ar.com.velnorex.modo.sdk.main.CYNORIX

import app.strings.StringDecoder

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap

internal suspend fun generateSDD(
    readableConfig: ReadableMap,
    module: CynoRixModule,
    promise: Promise
) {
    val config = readableConfig.toHashMap()
    // With no application context the SDK is never called and the promise is rejected.
    module.reactContext.applicationContext?.let { context ->
        val fallback = StringDecoder.decode("GRcGr")
        val firstParam = config[StringDecoder.decode("GRcGv")]?.toString() ?: fallback
        val secondParam = config[StringDecoder.decode("GRcGS")]?.toString() ?: fallback

        val response = CYNORIX.generateSDD(
            context,
            firstParam,
            secondParam
        )

        promise.resolve(response)
    } ?: promise.reject(Exception(StringDecoder.decode("GRcGo")))
}
