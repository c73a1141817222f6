package ar.com.velnorex.modo.sdks.core.networking.session

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.commons.utils.MainThreadHandlerProvider
import ar.com.velnorex.modo.sdks.core.datasource.SecureUseCase
import ar.com.velnorex.modo.sdks.core.datasource.migration.SecureStorageMigrator
import ar.com.velnorex.modo.sdks.core.networking.pinning.model.SSLPinningConfig
import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import ar.com.velnorex.modo.sdks.core.securepayment.SecurePaymentLoginType
import ar.com.velnorex.modo.sdks.core.security.deviceregistration.DeviceRegistrationManager
import ar.com.velnorex.modo.sdks.core.security.signrequest.SigningManager
import app.strings.StringDecoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Implementation of [SessionManager] that owns the session lifecycle:
 *
 * - **Online session setup** – [SessionManager.set] validates the access token expiry and
 *   environment, performs the secure-storage migration if needed, persists the credentials via
 *   [InternalSessionManager], activates [SSLPinningConfig], and kicks off signing-template retrieval.
 * - **Offline recovery** – [setOfflineIfAllowed] enables offline mode when the device has been
 *   previously registered. [isOffline] reflects the current offline state.
 * - **Session teardown** – [finishCurrentSession] clears session data and resets the offline flag;
 *   [signOut] additionally unregisters the device before clearing local state.
 *
 * JWT parsing is performed by [JWTUtils], environment validation is delegated to
 * [EnvironmentValidator], and secure-storage migration is delegated to [SecureStorageMigrator].
 */
internal class SessionManagerImpl(
    private val internalSessionManager: InternalSessionManager,
    internal val signingManager: SigningManager,
    private val secureStore: SecureUseCase,
    internal val secureStorageMigrator: SecureStorageMigrator
) : SessionManager, KoinComponent {

    /**
     * Only this class switches modes; it becomes true only in setOfflineIfAllowed and false on set
     * or teardown.
     */
    private var offline: Boolean = false

    override fun isOffline(): Boolean = offline

    /**
     * The login type captured during [setOfflineIfAllowed].
     *
     * Needed because [loginType] normally reads from [internalSessionManager], which is cleared
     * when the SDK enters offline mode.
     */
    private var offlineLoginType: SecurePaymentLoginType? = null

    /**
     * Kicks off a **background** fetch of the signing template through the [SigningManager].
     * If the fetch fails, the exception is logged but does not propagate.
     */
    private fun fetchSigningTemplate() {
        // A new supervised scope per call, so the caller never waits on the fetch and a failure
        // cannot cancel anything else.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                signingManager.fetchTemplate()
            } catch (throwable: Throwable) {
                get<Logger>().error(TAG, "Failed to fetch template in background", throwable)
            }
        }
    }

    /**
     * Runs the secure-storage migration (if needed) on [Dispatchers.IO].
     *
     * Called from [set] before persisting new credentials. See [SecureStorageMigrator] for details.
     */
    private suspend fun performSecureStorageMigrationIfNeeded() {
        withContext(Dispatchers.IO) {
            secureStorageMigrator.performMigrationIfNeeded()
        }
    }

    // ========== Online Session Management ==========

    /**
     * Clears all session data (credentials and offline state), then posts a
     * [ResultData.sessionClosed] result via [Router.finishAll] on the main thread.
     */
    override fun finishCurrentSession() {
        // Offline state is reset before clearing and posting, so getters called during finishAll
        // no longer return offline values.
        offline = false
        offlineLoginType = null
        internalSessionManager.clear()
        // Posted to the main thread so Router is called there whatever thread ends the session.
        get<MainThreadHandlerProvider>().provide().post { get<Router>().finishAll(ResultData.sessionClosed()) }
    }

    override fun getBankId(): String? {
        if (offline)
            // In offline mode the tokens have been cleared, so the stored value stands in for the
            // JWT claim.
            return secureStore.readString(SecureUseCase.Key.BANK_ID_KEY, StringDecoder.decode("GG0R"))

        // No stored access token means no bank id; no JWT parsing is attempted.
        val token = internalSessionManager.accessToken ?: return null
        return JWTUtils.getBankId(token)
    }

    override fun getLoginType(): SecurePaymentLoginType? {
        if (offline)
            // Offline mode cleared internalSessionManager, so the value captured on entry is
            // returned instead.
            return offlineLoginType

        return internalSessionManager.loginType
    }

    override fun getUserId(): String? {
        if (offline)
            return secureStore.readString(SecureUseCase.Key.USER_ID_KEY, StringDecoder.decode("GG00"))

        val token = internalSessionManager.accessToken ?: return null

        return JWTUtils.getUserId(token)
    }

    override fun isSet(): Boolean = !internalSessionManager.accessToken.isNullOrEmpty()

    /**
     * Still valid with an expired access token as long as the refresh token has not expired.
     */
    override fun isValid(): Boolean =
        isSet() && (!internalSessionManager.isAccessTokenExpired() || !internalSessionManager.isRefreshTokenExpired())

    /**
     * Stores a new access/refresh token pair after validating the token environment and
     * performing the secure-storage migration if needed. After persisting the tokens,
     * [SSLPinningConfig.checkEnabled] activates certificate pinning and
     * [fetchSigningTemplate] kicks off a background signing-template retrieval.
     *
     * @param accessToken  A non-expired JWT access token; validated for expiry and environment.
     * @param refreshToken The JWT refresh token to store.
     * @param loginType    The method used to obtain this session.
     * @throws SessionManagerError.ExpiredAccessToken   if the access token is already expired.
     * @throws SessionManagerError.InvalidEnvironment   if the token environment does not match
     *                                                  the configured environment.
     */
    @Throws(JSONException::class)
    override suspend fun set(accessToken: String, refreshToken: String, loginType: SecurePaymentLoginType?) {
        // Reset first, so offline mode is left even when validation below throws.
        offline = false

        // The token must stay valid for at least 30 seconds more.
        if (JWTUtils.isExpired(accessToken, thresholdInMillis = 30_000)) {
            throw SessionManagerError.ExpiredAccessToken
        }

        val environmentValidator = get<EnvironmentValidator>()
        if (!environmentValidator.validateTokenEnvironment(accessToken)) {
            throw SessionManagerError.InvalidEnvironment
        }

        // Migration must finish before the new credentials are written, so they land in the
        // migrated storage.
        performSecureStorageMigrationIfNeeded()

        internalSessionManager.set(accessToken, refreshToken, loginType)
        // Pinning and template fetch only start once the tokens are stored.
        SSLPinningConfig.checkEnabled()
        fetchSigningTemplate()
    }

    // ========== Offline Session Recovery ==========

    /**
     * Attempts to recover a session in **offline mode** based on previous registration state.
     *
     * Recovery is granted when the stored user's device is registered, as determined by
     * [DeviceRegistrationManager.isRegistered].
     *
     * On success, [isOffline] becomes `true` and all local tokens are cleared.
     *
     * @param loginType The login type to report while offline.
     * @return `true` if offline mode was successfully activated, `false` otherwise.
     */
    override fun setOfflineIfAllowed(loginType: SecurePaymentLoginType): Boolean {
        // Captured before the check, so it is kept even when this returns false.
        offlineLoginType = loginType
        val storedUserId = secureStore.readString(SecureUseCase.Key.USER_ID_KEY, StringDecoder.decode("GG0I"))
        if (get<DeviceRegistrationManager>().isRegistered(storedUserId)) {
            offline = true
            // Entering offline mode drops the tokens; getters then read from secureStore and
            // offlineLoginType.
            internalSessionManager.clear()
            return true
        }
        return false
    }

    // ========== Session Teardown ==========

    /**
     * Unregisters the device and terminates the current session.
     *
     * Call order:
     * 1. [DeviceRegistrationManager.unregisterDevice]
     * 2. [finishCurrentSession] — clears session data.
     */
    override fun signOut() {
        // Runs while session data is still present; if it throws, finishCurrentSession is skipped.
        get<DeviceRegistrationManager>().unregisterDevice()
        finishCurrentSession()
    }

    companion object {
        private val TAG = StringDecoder.decode("GG0M")
    }
}
