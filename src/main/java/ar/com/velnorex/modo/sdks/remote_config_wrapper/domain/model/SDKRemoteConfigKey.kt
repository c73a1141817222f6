/*
 * Holds two decoded key names used for experiment lookups.
 */
package ar.com.velnorex.modo.sdks.remote_config_wrapper.domain.model

import app.strings.StringDecoder

internal object SDKRemoteConfigKey {
    @JvmField
    val ENABLE_EXPERIMENT = StringDecoder.decode("GjCT")

    @JvmField
    val EXPERIMENT_DEPLOYMENT_KEY = StringDecoder.decode("GjCu")
}
