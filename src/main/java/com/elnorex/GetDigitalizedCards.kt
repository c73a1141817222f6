/*
 * Lists digitized cards from the SDK and turns each one into a JavaScript map holding its digital
 * card id and card id. The maps are resolved as an array.
 */
package com.elnorex

import ar.com.velnorex.modo.sdk.main.CYNORIX

import app.strings.StringDecoder

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise

internal suspend fun getDigitalizedCards(
    promise: Promise
) {
    try {
        val response = CYNORIX.NFC.getDigitalizedCards()
        val array = Arguments.createArray()

        for (value in response) {
            val map = Arguments.createMap()
            map.putString("digitalCardId", value.digitalCardId)
            map.putString("cardId", value.cardId)
            array.pushMap(map)
        }

        promise.resolve(array)
    } catch (e: Exception) {
        // Any exception is swapped for a fixed decoded message, so the caught error's own details
        // do not reach JavaScript.
        promise.reject(Exception(StringDecoder.decode("GRch")))
    }
}
