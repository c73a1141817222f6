/*
 * Callback that receives one string result; its companion calls NativeLibLoader.init on
 * initialization.
 */
package com.velnorex.devicebinding.callback

import jni.NativeLibLoader

interface OF {

    fun event(result : String)

    companion object {
        init {
            NativeLibLoader.init()
        }
    }
}
