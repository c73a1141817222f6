/*
 * Holds one decoded string constant, which @JvmField exposes to Java as a static field.
 */
package ar.com.velnorex.modo.sdks.design_system.main

import app.strings.StringDecoder

object RemoteConfigKey {
    @JvmField
    val GIPHY_KEY = StringDecoder.decode("GuJu")
}
