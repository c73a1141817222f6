package ar.com.velnorex.modo.sdks.core.security.deviceregistration

/**
 * Registration is checked and made per user, but unregisterDevice takes no user, so it removes
 * whatever registration the device holds rather than one user's.
 */
interface DeviceRegistrationManager {

    /**
     * You have to provide the user whose registration status you want to check.
     *
     * @return true if registered, false otherwise.
     */
    fun isRegistered(userId: String): Boolean

    /**
     * Will register the current device for the given user, and return with true or false whether
     * it was registered or not.
     */
    suspend fun registerDevice(userId: String, challengeResult: String? = null): Boolean

    /**
     * Unregister the device and return true or false whether it was unregistered or not.
     */
    fun unregisterDevice(): Boolean

    /**
     * Will retrieve the public key used to generate the signature in plain text.
     *
     * Note: this will not recreate the public key already generated, nor it will return
     * a null value. In case there's no key generated, a new one will be created.
     *
     * @return Public key in plain text.
     */
    fun getPublicKey(): String?
}
