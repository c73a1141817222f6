/*
 * Answers bank details from two sources: the id is read synchronously from the session, while the
 * name and BCRA id come from remote configuration under keys decoded at call time.
 */
package ar.com.velnorex.modo.sdks.core.commons.customproperties

import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import app.strings.StringDecoder

internal class BankInfoProviderImpl(
    private val sessionManager: SessionManager,
    private val remoteConfig: RemoteConfig
) : BankInfoProvider {

    override val bankId: String
        get() = sessionManager.getBankId().orEmpty()

    override suspend fun getBankName(): String {
        // Uses an empty string as the default value and passes no context.
        return remoteConfig.get(StringDecoder.decode("Gtlu"), context = null, defaultValue = "", clazz = String::class.java)
    }

    override suspend fun getBcraId(): String {
        // Same lookup as the bank name, under a different decoded key.
        return remoteConfig.get(StringDecoder.decode("GtlZ"), context = null, defaultValue = "", clazz = String::class.java)
    }
}
