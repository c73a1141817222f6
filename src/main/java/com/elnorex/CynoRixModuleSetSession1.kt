/*
 * Reads the tokens, an optional secret and an optional login method from the React config, opens
 * an SDK session with the application context, and resolves the promise with the returned strings
 * as a JS array. The overload that takes a secret is chosen only when both the secret and a valid
 * login method are present.
 */
package com.elnorex

import ar.com.velnorex.modo.sdk.domain.model.LoginMethod
import ar.com.velnorex.modo.sdk.main.CYNORIX
import app.strings.StringDecoder
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap

internal suspend fun setSession(module: CynoRixModule, readableConfig: ReadableMap, promise: Promise) {
    try {
        val configHashMap =
            readableConfig.toHashMap() as Map<String, *>
        // Absent tokens share one decoded default value.
        val defaultToken = StringDecoder.decode("GRce")
        val accessToken =
            configHashMap["accessToken"]?.toString() ?: defaultToken
        val refreshToken =
            configHashMap["refreshToken"]?.toString() ?: defaultToken
        val secret = configHashMap["secret"]?.toString()
        val loginMethodInput = configHashMap["loginMethod"]?.toString()
        // The input is uppercased before matching, and an unknown name gives null instead of an
        // exception.
        val loginMethod = loginMethodInput?.uppercase()?.let { parameter ->
            runCatching {
                LoginMethod.valueOf(parameter)
            }.getOrNull()
        }

        val applicationContext = module.reactContext.applicationContext
        val parameters: Array<String> =
            if (applicationContext != null) {
                // When only one of the two is present, it is ignored and the plain overload runs.
                if (secret != null && loginMethod != null) {
                    CYNORIX.setSession(
                        context = applicationContext,
                        accessToken = accessToken,
                        refreshToken = refreshToken,
                        loginMethod = loginMethod,
                        secret = secret
                    )
                } else {
                    CYNORIX.setSession(
                        context = applicationContext,
                        accessToken = accessToken,
                        refreshToken = refreshToken
                    )
                }
            } else {
                // The return skips the resolve below, so the promise is settled only once.
                promise.reject(Exception("ERROR"))
                return
            }
        // Copies each returned string into a WritableArray so the result can cross the bridge.
        val parametersWritableArray = Arguments.createArray()
        parameters.forEach { parameter ->
            parametersWritableArray.pushString(parameter)
        }

        promise.resolve(parametersWritableArray)
    } catch (e: Exception) {
        promise.reject(e)
    }
}
