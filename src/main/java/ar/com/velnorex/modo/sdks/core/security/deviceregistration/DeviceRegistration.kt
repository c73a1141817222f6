package ar.com.velnorex.modo.sdks.core.security.deviceregistration

/**
 * Registration links a locally created key pair to a user. unregister removes both, so register
 * must run again afterwards.
 */
interface DeviceRegistration {
    /**
     * Checks if the device is already registered for a specific user
     * @param userId The ID of the user to check registration for
     * @return true if the device is registered for the given user, false otherwise
     */
    fun isRegisteredForUser(userId: String): Boolean

    /**
     * Registers the device with the backend service
     * @param challengeResult Optional challenge result to include in the registration request
     * @return true if registration was successful, false otherwise
     */
    suspend fun register(challengeResult: String? = null): Boolean

    /**
     * Unregisters the device by removing all stored registration data and keys
     * @return true if unregistration was successful, false otherwise
     */
    fun unregister(): Boolean
}
