/*
 * Gives Java and Kotlin callers static entry points for managing the SDK session through
 * Koin-provided services. setSession clears challenges and then stores the tokens and the mapped
 * secure payment login type in SessionManager. validateDeviceSecurity needs SessionManager to
 * already hold a user id. It makes sure the device is registered for that user, records how long
 * registration took, starts secure payment initialization in the background and returns the raw
 * values of any required device actions. finishCurrentSession and signOut pass straight through to
 * SessionManager.
 */
package ar.com.velnorex.modo.sdk.main

import android.content.Context
import ar.com.velnorex.modo.sdk.domain.model.DeviceStatus
import ar.com.velnorex.modo.sdk.domain.model.LoginMethod
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.ChallengeManager
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import ar.com.velnorex.modo.sdks.core.security.deviceregistration.DeviceRegistrationManager
import app.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONException
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlin.jvm.JvmStatic

object CYNORIXSessionHandler : KoinComponent {
    @JvmField
    internal val TAG: String = StringDecoder.decode("tvTy")

    @JvmStatic
    @Throws(JSONException::class)
    suspend fun setSession(
        accessToken: String?,
        refreshToken: String?,
        loginMethod: LoginMethod? = null
    ) {
        get<Logger>().debug(StringDecoder.decode("tvTF"), StringDecoder.decode("tvTX"))

        get<ChallengeManager>().clearChallenges() // Reset challenge attempts

        // loginMethod is optional. When it is null, the session is stored with a null secure
        // payment login type.
        get<SessionManager>()
            .set(
                accessToken = accessToken,
                refreshToken = refreshToken,
                securePaymentLoginType = loginMethod?.mapToSecurePaymentLoginType()
            )
    }

    @JvmStatic
    fun finishCurrentSession() {
        get<SessionManager>().finishCurrentSession()
    }

    @JvmStatic
    suspend fun validateDeviceSecurity(
        context: Context?,
        loginMethod: LoginMethod?,
        secret: String?
    ): Array<String> {

        get<Logger>().debug(StringDecoder.decode("tvTO"), StringDecoder.decode("tvTp"))

        val actionsResult = mutableListOf<DeviceStatus?>()

        // SessionManager must already hold a user id. Otherwise this throws IllegalStateException
        // before any device registration work starts.
        val userId =
            get<SessionManager>().userId ?: throw IllegalStateException(StringDecoder.decode("tvTn"))
        val drManager = get<DeviceRegistrationManager>()

        // Unregister device if the user don't have a registered session
        if (!drManager.isRegistered(userId = userId)) drManager.unregisterDevice()

        // The timing covers only registerDevice, not the unregister step above.
        var startTime = System.currentTimeMillis()

        // Register device
        actionsResult +=
            if (!drManager.registerDevice(userId = userId)) {
                // A false result from registerDevice is the only case that adds a status, so the
                // returned array holds either one entry or none.
                DeviceStatus.REGISTRATION_REQUIRED
            } else {
                null
            }

        var executionTimeInMillis = System.currentTimeMillis() - startTime

        ExecutionTimeHelper.times[StringDecoder.decode("tvTN")] =
            executionTimeInMillis to ExecutionTimeHelper.ExecutionTimeCategory.fromDuration(executionTimeInMillis)

        // This call is not awaited, so the returned array never includes the secure payment
        // outcome.
        initializeSecurePaymentAsync(context, loginMethod, secret)

        return parseActionsResult(actionsResult)
    }

    private fun initializeSecurePaymentAsync(
        context: Context?,
        loginMethod: LoginMethod?,
        secret: String?
    ) {
        // Without a login method or a secret, secure payment initialization is skipped, and
        // CYNORIXSecurePaymentHandler's enabled flag keeps its previous value.
        if (loginMethod == null || secret == null) return

        // Secure payment initialization runs in the background without blocking the caller
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // Each call runs in a new SupervisorJob scope on the IO dispatcher, and the
            // DeviceStatus returned by initialize is discarded.
            CYNORIXSecurePaymentHandler.initialize(context, loginMethod.mapToSecurePaymentLoginType(), secret)
        }
    }

    /*
   * Convert actions enums into String array
   */
    private fun parseActionsResult(actionsResult: List<DeviceStatus?>): Array<String> =
        actionsResult.filterNotNull().map { deviceStatus -> deviceStatus.rawValue }.toTypedArray()

    /**
     * Like finishCurrentSession, this delegates entirely to SessionManager and does not touch
     * challenges or device registration here.
     */
    @JvmStatic
    fun signOut() {
        get<SessionManager>().signOut()
    }
}
