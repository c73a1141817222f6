/*
 * Reads the API key from remote config under a fixed decoded key, passing null and a second
 * decoded string as the other arguments.
 */
package ar.com.velnorex.modo.sdks.design_system.components.giphy

import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import app.strings.StringDecoder

internal class GiphyProviderImpl(private val remoteConfig: RemoteConfig) : GiphyProvider {
    override suspend fun getApiKey(): String =
        remoteConfig.getString(StringDecoder.decode("GG4z"), null, StringDecoder.decode("GG4C"))
}
