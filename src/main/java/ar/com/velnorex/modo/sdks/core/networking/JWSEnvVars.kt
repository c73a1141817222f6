/*
 * Holds two string constants, decoded once when the object is first accessed.
 */
package ar.com.velnorex.modo.sdks.core.networking

import app.strings.StringDecoder

object JWSEnvVars {
    @JvmField
    val JPK = StringDecoder.decode("GGZt")

    @JvmField
    val K = StringDecoder.decode("GGZG")
}
