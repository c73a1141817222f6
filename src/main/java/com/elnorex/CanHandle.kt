/*
 * Asks the SDK whether it can handle a URL passed from JavaScript, then resolves the promise with
 * the SDK's answer unchanged.
 */
package com.elnorex

import ar.com.velnorex.modo.sdk.main.CYNORIX

import app.strings.StringDecoder

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap

internal suspend fun canHandle(
    readableConfig: ReadableMap,
    promise: Promise
) {
    val config = readableConfig.toHashMap()
    // A missing url key falls back to a decoded default string instead of failing.
    val url = if (config.containsKey("url")) {
        config["url"].toString()
    } else {
        StringDecoder.decode("GRcc")
    }
    val response = CYNORIX.canHandle(url)
    promise.resolve(response)
}
