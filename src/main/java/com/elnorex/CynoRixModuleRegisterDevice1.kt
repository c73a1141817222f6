/*
 * Reads an optional token from the React config map, registers the device with the SDK, and
 * resolves the promise with the SDK's result, or rejects it with any exception thrown.
 */
package com.elnorex

import ar.com.velnorex.modo.sdk.main.CYNORIX
import app.strings.StringDecoder
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap

internal suspend fun registerDevice(readableConfig: ReadableMap, promise: Promise) {
    val tokenKey = StringDecoder.decode("GRcGH")
    try {
        val configHashMap = readableConfig.toHashMap()

        // A missing or null entry gives an empty token, and registration still runs with it.
        val token = if (configHashMap.containsKey(tokenKey)
            && configHashMap[tokenKey] != null
        ) {
            configHashMap[tokenKey]?.toString() ?: ""
        } else {
            ""
        }

        val registerDevice = CYNORIX.registerDevice(token = token)

        promise.resolve(registerDevice)
    } catch (e: Exception) {
        promise.reject(e)
    }
}
