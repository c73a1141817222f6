/*
 * Callback that receives one string named sdd; its companion calls NativeLibLoader.init on
 * initialization.
 */
package com.velnorex.devicebinding.callback

import jni.NativeLibLoader

interface OSSDG {

    fun event(sdd : String)

    companion object {
        init {
            NativeLibLoader.init()
        }
    }
}
