/*
 * Holds four environment identifiers. Each one is decoded once by StringDecoder when the object is
 * initialized, and @JvmField exposes them to Java as static fields.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain

import app.strings.StringDecoder

internal object Environments {
    @JvmField
    val PRODUCTION: String = StringDecoder.decode("GYRT")
    @JvmField
    val PRE_PRODUCTION: String = StringDecoder.decode("GYRG")
    @JvmField
    val DEVELOPMENT: String = StringDecoder.decode("GYRt")
    @JvmField
    val QA: String = StringDecoder.decode("GYRu")
}
