/*
 * Holds five environment name constants, each decoded once when the object initializes; @JvmField
 * exposes them as plain static fields to Java callers.
 */
package ar.com.velnorex.modo.sdk.domain.environments

import app.strings.StringDecoder

object Environments {
    @JvmField val PRODUCTION: String = StringDecoder.decode("t0b")
    @JvmField val PRE_PRODUCTION: String = StringDecoder.decode("t05")
    @JvmField val QA: String = StringDecoder.decode("t08")
    @JvmField val FF: String = StringDecoder.decode("t0o")
    @JvmField val DEVELOPMENT: String = StringDecoder.decode("t0S")
}
