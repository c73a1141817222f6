/*
 * Holds the remote config key names used by this analytics wrapper.
 */
package ar.com.velnorex.modo.sdks.analytics_wrapper

import app.strings.StringDecoder

internal object SDKRemoteConfigKey
{
    @JvmField val API_KEY = StringDecoder.decode("toU")
    @JvmField val ANALYTICS_EVENTS = StringDecoder.decode("tow")
}
