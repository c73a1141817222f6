/*
 * CYNORIX is the public entry point of the SDK: almost every call adds a crash-reporting
 * breadcrumb and then hands off to a handler object for session, deep links, routes, device
 * registration, secure payments, storage or NFC. configure must run before the rest because it
 * sets the lateinit configuration and, on its first successful run, wires up dependency injection
 * and the modules. setSession sets the session, runs security checks and stores timing entries in
 * ExecutionTimeHelper before reporting them. The secure-card calls run their action objects on
 * Dispatchers.IO, and the nested NFC object shares one lazily built NFCProvider.
 */
package ar.com.velnorex.modo.sdk.main

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.activity.result.ActivityResultLauncher
import ar.com.velnorex.modo.sdk.continuation.DeleteSecureCardAction
import ar.com.velnorex.modo.sdk.continuation.GetSecureCardAction
import ar.com.velnorex.modo.sdk.continuation.SaveSecureCardsAction
import ar.com.velnorex.modo.sdk.domain.model.AccountBalanceData
import ar.com.velnorex.modo.sdk.domain.model.DigitalizedCard
import ar.com.velnorex.modo.sdk.domain.model.LoginMethod
import ar.com.velnorex.modo.sdk.domain.model.SecureCardData
import ar.com.velnorex.modo.sdk.domain.model.SetSessionError
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingCategory
import ar.com.velnorex.modo.sdks.core.di.KoinManager
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManagerError
import ar.com.velnorex.modo.sdks.core.nfc.NFCProvider
import app.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmStatic

@Suppress("ComplexMethod", "TooManyFunctions")
object CYNORIX {

    /**
     * Becomes true only after every one-time setup step in configure has returned, so if one of
     * them throws, the next configure call runs the whole sequence again.
     */
    internal var initialized = false

    /**
     * Reading this before the first configure call throws UninitializedPropertyAccessException;
     * the internal setter means code outside the module can only set it through configure.
     */
    lateinit var configuration: CYNORIXConfiguration
        internal set

    @JvmStatic
    fun configure(context: Context, configuration: CYNORIXConfiguration) {
        // The configuration is replaced on every call, but initializeModules only ever sees the
        // one passed on the first successful call.
        this.configuration = configuration

        // The setup steps run in this sequence and only once per loaded object; later calls skip
        // straight to saveConfig.
        if (!initialized) {
            KoinManager.init(context)
            CYNORIXSetupHandler.initDependencyInjection()
            CYNORIXSetupHandler.initializeEnvironment()
            CYNORIXSetupHandler.initializeModules(configuration)
            CYNORIXSetupHandler.registerWebViewRoutes()
            initialized = true
        }

        // Runs on every call, so the latest configuration is persisted even when setup was
        // skipped.
        CYNORIXSetupHandler.saveConfig(context, configuration)
    }

    /**
     * Deprecated configure function. Use initialize(context, configuration) instead.*/
    @Deprecated(message = "Use initialize(context: Context, configuration: CYNORIXConfiguration) instead.",
        replaceWith = ReplaceWith(expression = "configure(context, configuration)"))
    @JvmStatic
    suspend fun setup(context: Context, configuration: CYNORIXConfiguration) {
        configure(context, configuration)
    }

    @JvmStatic
    @Throws(
        SetSessionError.ExpiredAccessToken::class,
        SetSessionError.InvalidEnvironment::class,
        SetSessionError.NullUserId::class,
        SetSessionError.Unknown::class,
    )
    /**
     * Full overload; a null loginMethod or secret is passed through unchanged.
     */
    suspend fun setSession(
        context: Context,
        accessToken: String,
        refreshToken: String,
        loginMethod: LoginMethod?,
        secret: String?,
    ): Array<String?> {
        return internalSetSession(context, accessToken, refreshToken, loginMethod, secret)
    }

    @JvmStatic
    @Throws(
        SetSessionError.ExpiredAccessToken::class,
        SetSessionError.InvalidEnvironment::class,
        SetSessionError.NullUserId::class,
        SetSessionError.Unknown::class,
    )
    /**
     * Leaves loginMethod and secret at their null defaults.
     */
    suspend fun setSession(context: Context, accessToken: String, refreshToken: String): Array<String?> {
        return internalSetSession(context, accessToken, refreshToken)
    }

    @Throws(
        SetSessionError.ExpiredAccessToken::class,
        SetSessionError.InvalidEnvironment::class,
        SetSessionError.NullUserId::class,
        SetSessionError.Unknown::class,
    )
    /**
     * Sets the session, runs security validation, schedules a delayed audit, validates device
     * security and records three timings. The array returned by validateDeviceSecurity is the
     * result.
     */
    suspend fun internalSetSession(
        context: Context,
        accessToken: String,
        refreshToken: String,
        loginMethod: LoginMethod? = null,
        secret: String? = null,
    ): Array<String?> {
        val startTime = System.currentTimeMillis()
        // The specific catches must stay ahead of the Throwable catch; otherwise every session
        // failure, including expired tokens, would be wrapped as Unknown.
        try {
            CYNORIXSessionHandler.setSession(
                accessToken,
                refreshToken,
                loginMethod,
            )
        } catch (e: SessionManagerError.ExpiredAccessToken) {
            throw SetSessionError.ExpiredAccessToken(e)
        } catch (e: SessionManagerError.InvalidEnvironment) {
            throw SetSessionError.InvalidEnvironment(e)
        } catch (e: Throwable) {
            throw SetSessionError.Unknown(e)
        }
        // Holds the elapsed milliseconds of the setSession call, not a timestamp.
        val endTime = System.currentTimeMillis() - startTime
        // Each timing entry is stored as a pair of the duration and the category derived from that
        // same duration.
        ExecutionTimeHelper.times[StringDecoder.decode("tvGn")] =
            endTime to ExecutionTimeHelper.ExecutionTimeCategory.fromDuration(endTime)

        // Runs only after the session was set without error, and before device security is
        // validated.
        CYNORIXSetupHandler.runSecurityValidation(isSessionSet = true)

        // Runs in a new scope that is not tied to the caller, so this function returns without
        // waiting for the 4000 ms delay or the audit.
        CoroutineScope(Dispatchers.Default).launch {
            delay(4000)
            val postSessionStartTime = PreferenceHelper.getStartTime()
            // When the stored start time is zero or negative, the audit is skipped.
            if (postSessionStartTime > 0) {
                val postSessionDuration = PreferenceHelper.getMaxExecutionDuration()
                // The total is the stored maximum duration plus the time elapsed since the stored
                // start.
                val postSessionTimes = listOf(postSessionDuration, System.currentTimeMillis() - postSessionStartTime)
                val executionTime = postSessionTimes.sum()
                // Rounds up to a whole second: 2301 gives (2301 + 999) / 1000 = 3, so 3000;
                // exactly 3000 gives 3998 / 1000 = 3, so it stays 3000. The category below uses
                // the unrounded value.
                val executionTimeRounded = ((executionTime + 999) / 1_000L) * 1_000L

                audit(
                    component = "Token",
                    action = "DownloadMainScreen",
                    outcome = AuditOutcome.SUCCESS,
                    executionTime = executionTimeRounded,
                    executionTimeCategory = ExecutionTimeHelper.ExecutionTimeCategory.fromDuration(executionTime).prefix,
                )
            }
        }

        LogsHandler.addBreadcrumb(CrashReportingCategory.Setup, StringDecoder.decode("tvGq"))

        val startTimeSession = System.currentTimeMillis()
        // IllegalStateException becomes NullUserId and any other Exception becomes Unknown;
        // Throwables that are not Exceptions propagate unwrapped.
        val response = try {
            CYNORIXSessionHandler.validateDeviceSecurity(
                context,
                loginMethod,
                secret,
            )
        } catch (e: IllegalStateException) {
            throw SetSessionError.NullUserId(e)
        } catch (e: Exception) {
            throw SetSessionError.Unknown(e)
        }
        val endTimeSession = System.currentTimeMillis() - startTimeSession
        ExecutionTimeHelper.times[StringDecoder.decode("tvGP")] =
            endTimeSession to ExecutionTimeHelper.ExecutionTimeCategory.fromDuration(endTimeSession)

        // The sum of the two measured phases only, for example 120 + 380 = 500 ms; the time spent
        // on breadcrumbs and security validation is not counted.
        val endTimeDefinitive = listOf(endTime, endTimeSession).sum()
        ExecutionTimeHelper.times[StringDecoder.decode("tvGl")] =
            endTimeDefinitive to ExecutionTimeHelper.ExecutionTimeCategory.fromDuration(endTimeDefinitive)

        // Called only once all three timing entries for this call have been stored.
        ExecutionTimeHelper.trackTimes()

        return response
    }

    @JvmStatic
    fun finishCurrentSession() {
        LogsHandler.addBreadcrumb(CrashReportingCategory.Navigation, StringDecoder.decode("tvGo"))

        CYNORIXSessionHandler.finishCurrentSession()
    }

    @JvmStatic
    fun handleRemoteMessage(context: Context, data: Map<String, String>) {
        CYNORIXRemoteMessageHandler.handle(context, data)
    }

    /**
     * Records the deep link as a breadcrumb parameter and returns the handler's answer. This
     * overload passes a request code, while the next one passes an ActivityResultLauncher.
     */
    @JvmStatic
    suspend fun handle(deeplink: String, requestCode: Int, baseContext: Context): Boolean {
        val breadcrumbParams = mapOf(StringDecoder.decode("tvGQ") to deeplink)

        LogsHandler.addBreadcrumb(
            CrashReportingCategory.Custom(StringDecoder.decode("tvGa")),
            StringDecoder.decode("tvGy"),
            breadcrumbParams,
        )

        return CYNORIXDeepLinksHandler.handle(deeplink, requestCode, baseContext)
    }

    @JvmStatic
    suspend fun handle(
        deeplink: String,
        resultLauncher: ActivityResultLauncher<Intent>,
        baseContext: Context,
    ): Boolean {
        val breadcrumbParams = mapOf(StringDecoder.decode("tvGF") to deeplink)

        LogsHandler.addBreadcrumb(
            CrashReportingCategory.Custom(StringDecoder.decode("tvGX")),
            StringDecoder.decode("tvG3"),
            breadcrumbParams,
        )

        return CYNORIXDeepLinksHandler.handle(deeplink, resultLauncher, baseContext)
    }

    @JvmStatic
    fun canHandleRemoteMessage(context: Context, data: Map<String, String>): Boolean {
        return CYNORIXRemoteMessageHandler.canHandle(context, data)
    }

    /**
     * Unlike handle, this breadcrumb carries no parameters, so the URL is not recorded.
     */
    @JvmStatic
    suspend fun canHandle(url: String): Boolean {
        LogsHandler.addBreadcrumb(CrashReportingCategory.Custom(StringDecoder.decode("tvGC")), StringDecoder.decode("tvGR"))

        return CYNORIXDeepLinksHandler.canHandle(url)
    }

    /**
     * Both online launch overloads run security validation without the isSessionSet flag before
     * routing, with checkOffline set to false.
     */
    @JvmStatic
    suspend fun launch(
        routeId: String,
        requestCode: Int,
        baseContext: Context,
        params: Map<String, Any>? = null,
    ) {
        val breadcrumbParams = mapOf(StringDecoder.decode("tvG4") to routeId)

        LogsHandler.addBreadcrumb(
            CrashReportingCategory.Navigation,
            StringDecoder.decode("tvG1"),
            breadcrumbParams,
        )

        // Completes before the route is launched, so the route only opens if this call returns
        // normally.
        CYNORIXSetupHandler.runSecurityValidation()

        CYNORIXRoutesHandler.launch(
            routeId,
            requestCode,
            baseContext,
            params,
            checkOffline = false,
        )
    }

    @JvmStatic
    suspend fun launch(
        routeId: String,
        resultLauncher: ActivityResultLauncher<Intent>,
        baseContext: Context,
        params: Map<String, Any>? = null,
    ) {
        val breadcrumbParams = mapOf(StringDecoder.decode("tvG9") to routeId)

        LogsHandler.addBreadcrumb(
            CrashReportingCategory.Navigation,
            StringDecoder.decode("tvGw"),
            breadcrumbParams,
        )

        CYNORIXSetupHandler.runSecurityValidation()

        CYNORIXRoutesHandler.launch(
            routeId,
            resultLauncher,
            baseContext,
            params,
            checkOffline = false,
        )
    }

    /**
     * The offline overloads skip runSecurityValidation entirely and require a non-null
     * loginMethod.
     */
    @JvmStatic
    suspend fun launchOffline(
        routeId: String,
        requestCode: Int,
        baseContext: Context,
        params: Map<String, Any>? = null,
        loginMethod: LoginMethod,
    ) {
        val breadcrumbParams = mapOf(StringDecoder.decode("tvGU") to routeId)

        LogsHandler.addBreadcrumb(
            CrashReportingCategory.Navigation,
            StringDecoder.decode("tvG7"),
            breadcrumbParams,
        )

        // checkOffline = true, and loginMethod is passed as the extra trailing argument that the
        // online path leaves out.
        CYNORIXRoutesHandler.launch(
            routeId,
            requestCode,
            baseContext,
            params,
            checkOffline = true,
            loginMethod,
        )
    }

    @JvmStatic
    suspend fun launchOffline(
        routeId: String,
        resultLauncher: ActivityResultLauncher<Intent>,
        baseContext: Context,
        params: Map<String, Any>? = null,
        loginMethod: LoginMethod,
    ) {
        val breadcrumbParams = mapOf(StringDecoder.decode("tvGx") to routeId)

        LogsHandler.addBreadcrumb(
            CrashReportingCategory.Navigation,
            StringDecoder.decode("tvGV"),
            breadcrumbParams,
        )

        CYNORIXRoutesHandler.launch(
            routeId,
            resultLauncher,
            baseContext,
            params,
            checkOffline = true,
            loginMethod,
        )
    }

    @JvmStatic
    fun getCurrentRouteId(): String {
        LogsHandler.addBreadcrumb(CrashReportingCategory.Navigation, StringDecoder.decode("tvGb"))

        return CYNORIXRoutesHandler.getCurrentRouteId()
    }

    @JvmStatic
    fun signOut() {
        LogsHandler.addBreadcrumb(CrashReportingCategory.Auth, StringDecoder.decode("tvGi"))

        CYNORIXSessionHandler.signOut()
    }

    /**
     * Returns whatever string CYNORIXSecurePaymentHandler produces for the card and network token
     * pair.
     */
    @JvmStatic
    suspend fun generateSDD(context: Context, cardId: String, networkTokenId: String): String {
        LogsHandler.addBreadcrumb(CrashReportingCategory.Security, StringDecoder.decode("tvG5"))

        return CYNORIXSecurePaymentHandler.generateSDD(context, cardId, networkTokenId)
    }

    @JvmStatic
    fun addCard(context: Context, cardId: String) {
        LogsHandler.addBreadcrumb(CrashReportingCategory.Storage, StringDecoder.decode("tvGz"))

        CYNORIXSecurePaymentHandler.addCard(context, cardId)
    }

    @JvmStatic
    fun deviceBinding(context: Context) {
        LogsHandler.addBreadcrumb(CrashReportingCategory.Security, StringDecoder.decode("tvGS"))

        CYNORIXSecurePaymentHandler.deviceBinding(context)
    }

    @JvmStatic
    fun isDeviceRegistered(): Boolean {
        LogsHandler.addBreadcrumb(CrashReportingCategory.Security, StringDecoder.decode("tvG2"))

        return CYNORIXDeviceRegistrationHandler.isDeviceRegistered()
    }

    @JvmStatic
    suspend fun registerDevice(challengeResult: String): Boolean {
        LogsHandler.addBreadcrumb(CrashReportingCategory.Security, StringDecoder.decode("tvGc"))

        return CYNORIXDeviceRegistrationHandler.registerDevice(challengeResult)
    }

    @JvmStatic
    fun unregisterDevice(): Boolean {
        LogsHandler.addBreadcrumb(CrashReportingCategory.Security, StringDecoder.decode("tvGk"))

        return CYNORIXDeviceRegistrationHandler.unregisterDevice()
    }

    @JvmStatic
    fun getPublicKey(): String {
        LogsHandler.addBreadcrumb(CrashReportingCategory.Security, StringDecoder.decode("tvG8"))

        return CYNORIXDeviceRegistrationHandler.getPublicKey()
    }

    /**
     * GetSecureCardAction is used as the block for withContext, so it runs on the IO dispatcher
     * and its result, possibly null, is returned.
     */
    @JvmStatic
    suspend fun getSecureCardData(cardId: String): SecureCardData? {
        LogsHandler.addBreadcrumb(CrashReportingCategory.Storage, StringDecoder.decode("tvGH"))

        return withContext(Dispatchers.IO, GetSecureCardAction(cardId))
    }

    /**
     * The whole list is handed to a single SaveSecureCardsAction run on the IO dispatcher, and the
     * call returns Unit.
     */
    @JvmStatic
    suspend fun saveSecureCardData(cards: List<SecureCardData>) {
        LogsHandler.addBreadcrumb(CrashReportingCategory.Storage, StringDecoder.decode("tvGB"))

        return withContext(Dispatchers.IO, SaveSecureCardsAction(cards))
    }

    @JvmStatic
    suspend fun deleteSecureCardData(cardId: String) {
        LogsHandler.addBreadcrumb(CrashReportingCategory.Storage, StringDecoder.decode("tvGv"))

        return withContext(Dispatchers.IO, DeleteSecureCardAction(cardId))
    }

    /**
     * Not a suspend function, so the save runs on the calling thread.
     */
    @JvmStatic
    fun saveAccountBalances(items: List<AccountBalanceData>) {
        LogsHandler.addBreadcrumb(CrashReportingCategory.Storage, StringDecoder.decode("tvGA"))

        return CYNORIXStorageHandler.saveAccountBalances(items)
    }

    /**
     * Every member delegates to one shared provider.
     */
    object NFC {
        /**
         * The provider is created on first use and, through the default lazy mode, only once even
         * if several threads reach it at the same time.
         */
        internal val provider: NFCProvider by lazy {
            NFCProvider()
        }

        suspend fun getCardArt(digitalCardId: String): Drawable {
            return provider.getCardArt(digitalCardId)
        }

        suspend fun getCardArtBase64(digitalCardId: String): String {
            return provider.getCardArtBase64(digitalCardId)
        }

        suspend fun getDigitalizedCards(): List<DigitalizedCard> {
            // Copies only digitalCardId and cardId from each provider card into the public
            // DigitalizedCard type, keeping the list order.
            return provider.getDigitalizedCards().map { card ->
                DigitalizedCard(card.digitalCardId, card.cardId)
            }
        }

        suspend fun isDefaultCard(digitalCardId: String): Boolean {
            return provider.isDefaultCard(digitalCardId)
        }

        /**
         * Even this check creates the shared provider if it does not exist yet.
         */
        fun hasNFC(context: Context): Boolean {
            return provider.hasNFC(context)
        }

        fun shouldDisplayTransitBanner(): Boolean {
            return provider.shouldDisplayTransitBanner()
        }
    }
}
