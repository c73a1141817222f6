/*
 * Enables or disables SSL pinning by checking the SDK's semantic version against a condition
 * string read from remote config. Both dependencies are resolved from Koin through
 * SSLPinningConfig, so they must be registered first.
 */
package ar.com.velnorex.modo.sdks.core.sslconfig

import ar.com.velnorex.modo.sdks.core.commons.customproperties.SDKInfoProvider
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.core.networking.pinning.model.SSLPinningConfig

import app.strings.StringDecoder

import kotlinx.coroutines.CoroutineScope

import org.koin.core.component.get

class SslPinningInitializer : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val remoteConfig: RemoteConfig = SSLPinningConfig.get()
        val version: SDKInfoProvider = SSLPinningConfig.get()

        val condition = remoteConfig.getString("ssl_pinning_condition", defaultValue = StringDecoder.decode("GtKG"))

        val isValid = SSLPinningConfig.validateVersion(version.semVersion, condition)

        // The flag is overwritten on every run, so a later run with another condition can turn
        // pinning off again.
        SSLPinningConfig.enabled = isValid
    }
}
