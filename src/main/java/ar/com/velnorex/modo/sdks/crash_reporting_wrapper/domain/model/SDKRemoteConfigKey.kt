/*
 * Exposes two remote-config key strings, each decoded by StringDecoder once, when the object is
 * first initialized.
 */
package ar.com.velnorex.modo.sdks.crash_reporting_wrapper.domain.model

import app.strings.StringDecoder

object SDKRemoteConfigKey {

    @JvmField
    val CRASH_REPORTING_ENABLED: String = StringDecoder.decode("GtCt")

    @JvmField
    val ENABLE_LOGGING: String = StringDecoder.decode("GtCG")
}
