/*
 * Gets card art for a digital card id from the SDK's NFC part and resolves the promise with it.
 */
package com.elnorex

import ar.com.velnorex.modo.sdk.main.CYNORIX

import com.facebook.react.bridge.Promise

internal suspend fun getCardArtBase64(
    digitalCardId: String,
    promise: Promise
) {
    val response = CYNORIX.NFC.getCardArtBase64(digitalCardId)
    promise.resolve(response)
}
