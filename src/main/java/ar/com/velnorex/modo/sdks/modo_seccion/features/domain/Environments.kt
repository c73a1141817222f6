/*
 * Holds four environment identifiers, decoded once when the object initializes. @JvmField exposes
 * each one to Java as a plain static field.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain

import app.strings.StringDecoder

object Environments {
    @JvmField
    val DEVELOPMENT = StringDecoder.decode("GmAt")
    @JvmField
    val PRE_PRODUCTION = StringDecoder.decode("GmAG")
    @JvmField
    val PRODUCTION = StringDecoder.decode("GmAT")
    @JvmField
    val QA = StringDecoder.decode("GmAu")
}
