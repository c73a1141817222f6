/*
 * Exception with an optional cause; its default message is looked up from StringTable by a decoded
 * key, and its companion calls NativeLibLoader.init.
 */
package com.velnorex.devicebinding.callback.exception

import app.strings.StringDecoder
import jni.NativeLibLoader
import strings.StringTable

class SEE(
    cause: Throwable? = null,
    customMessage: String = StringTable.lookup(StringDecoder.decode("GRqu"))
) : Exception(customMessage, cause) {

    companion object {
        init {
            NativeLibLoader.init()
        }
    }
}
