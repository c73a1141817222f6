/*
 * Exposes device registration to callers, with every method except unregisterDevice gated on a
 * valid session from SessionManager. The managers are resolved from Koin on each call.
 */
package ar.com.velnorex.modo.sdk.main

import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import ar.com.velnorex.modo.sdks.core.security.deviceregistration.DeviceRegistrationManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

public object CYNORIXDeviceRegistrationHandler : KoinComponent {

    /**
     * Returns null without a valid session; the user id only gates the call and is not passed to
     * the manager.
     */
    @JvmStatic
    public fun getPublicKey(): String? {
        val deviceRegistrationManager = get<DeviceRegistrationManager>()
        val sessionManager = get<SessionManager>()
        (sessionManager.userId).takeIf { sessionManager.isValid }?.let {
            return deviceRegistrationManager.publicKey ?: return null
        } ?: return null
    }

    /**
     * The session's user id selects which registration is checked; no valid session gives false.
     */
    @JvmStatic
    public fun isDeviceRegistered(): Boolean {
        val sessionManager = get<SessionManager>()
        (sessionManager.userId).takeIf { sessionManager.isValid }?.let {
            return get<DeviceRegistrationManager>().isRegistered(it)
        } ?: return false
    }

    /**
     * Forwards the challenge result with the current user id; without a valid session it returns
     * false and never calls the manager.
     */
    @JvmStatic
    public suspend fun registerDevice(challengeResult: String): Boolean {
        val sessionManager = get<SessionManager>()
        (sessionManager.userId).takeIf { sessionManager.isValid }?.let {
            return get<DeviceRegistrationManager>().registerDevice(it, challengeResult)
        } ?: return false
    }

    /**
     * No session check runs before unregistering.
     */
    @JvmStatic
    public fun unregisterDevice(): Boolean {
        return get<DeviceRegistrationManager>().unregisterDevice()
    }

}
