/*
 * Unregisters the device through the SDK and resolves with its result, or rejects with any
 * exception thrown.
 */
package com.elnorex

import ar.com.velnorex.modo.sdk.main.CYNORIX
import com.facebook.react.bridge.Promise

internal suspend fun unregisterDevice(promise: Promise) {
    try {
        val unregisterDevice = CYNORIX.unregisterDevice()

        promise.resolve(unregisterDevice)
    } catch (e: Exception) {
        promise.reject(e)
    }
}
