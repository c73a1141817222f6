/*
 * Implements device registration by handing state checks, registration and unregistration to
 * DeviceRegistration, with a remote flag deciding whether a challenge result is needed. Keys come
 * from a SecretKeysProvider fetched from Koin, and a key pair is created on demand before the
 * public key is exported as PEM.
 */
package ar.com.velnorex.modo.sdks.core.security.deviceregistration

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.core.registration.RegistrationParametersFactory
import ar.com.velnorex.modo.sdks.core.security.secretkeys.SecretKeysProvider
import app.strings.StringDecoder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DeviceRegistrationManagerImpl(
    private val deviceRegistration: DeviceRegistration,
    private val remoteConfig: RemoteConfig,
    private val logger: Logger
) : DeviceRegistrationManager, KoinComponent {
    /**
     * Resolved from Koin when this class is constructed, so Koin must already have a matching
     * definition at that point.
     */
    private val secretKeysProvider: SecretKeysProvider = get(
        parameters = RegistrationParametersFactory.instance
    )

    /**
     * Creates a key pair only when no private key exists, so later calls export the same key.
     */
    override fun getPublicKey(): String? {
        if (secretKeysProvider.getPrivateKey() == null) {
            secretKeysProvider.createKeyPair()
        }

        return secretKeysProvider.publicKeyToPem()
    }

    override fun isRegistered(userId: String) = deviceRegistration.isRegisteredForUser(userId)

    /**
     * Order matters: an existing registration returns true first. With the flag off or unset,
     * registration needs no challenge. With it on, a missing challengeResult yields false.
     */
    override suspend fun registerDevice(
        userId: String,
        challengeResult: String?
    ): Boolean =
        when {
            deviceRegistration.isRegisteredForUser(userId) -> {
                // already registered for this user, simply ignore this.
                logger.info(StringDecoder.decode("tgZ"), StringDecoder.decode("tgD"))
                true
            }
            !remoteConfig.getBool(StringDecoder.decode("tgj"), defaultValue = false) -> {
                deviceRegistration.register()
            }
            challengeResult != null -> {
                // challenge is enabled so we wait for parameter
                deviceRegistration.register(challengeResult)
            }
            else -> {
                logger.info(StringDecoder.decode("tgZ"), StringDecoder.decode("tgE"))
                false
            }
        }

    override fun unregisterDevice() = deviceRegistration.unregister()

    companion object {
        private val TAG = StringDecoder.decode("tgt")
    }
}
