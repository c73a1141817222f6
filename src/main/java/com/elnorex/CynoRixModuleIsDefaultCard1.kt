/*
 * Resolves the promise with the SDK's answer on whether the given digital card is the default.
 */
package com.elnorex

import ar.com.velnorex.modo.sdk.main.CYNORIX
import com.facebook.react.bridge.Promise

internal suspend fun isDefaultCard(digitalCardId: String, promise: Promise) {
    val result = CYNORIX.NFC.isDefaultCard(digitalCardId)

    promise.resolve(result)
}
