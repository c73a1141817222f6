/*
 * Callback that reports a success flag and a message; its companion calls NativeLibLoader.init on
 * initialization.
 */
package com.velnorex.devicebinding.callback

import jni.NativeLibLoader

interface ODBF {

    fun event(success: Boolean, message: String)

    companion object {
        init {
            NativeLibLoader.init()
        }
    }
}
