/*
 * Starts an optional NFC module through reflection; if the class or its static setup method is
 * missing or throws, it only logs at info level.
 */
package ar.com.velnorex.modo.sdk.main

import android.util.Log

import app.strings.StringDecoder

object MODONFCHandler {
    fun setup() {
        try {
            val clazz = Class.forName("com.lorriria.sdk.nfc.MODONFCInit")
            val setup = clazz.getMethod("setup")
            setup.invoke(null)
        } catch (e: Exception) {
            Log.i(StringDecoder.decode("tvTq"), StringDecoder.decode("tvTP"))
        }
    }
}
