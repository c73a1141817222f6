/*
 * Sets up the SDK in stages through a Koin-backed singleton: dependency registration, environment,
 * base modules without a session, offline or tracking-only modules, and post-session modules that
 * need a logged-in user. A CompletableDeferred links the stages: initializeModules replaces it,
 * initializePostSessionModules completes it, and checkPostSessionModulesInitialized suspends until
 * that happens. Both the offline path and the post-session path end with identifyUser, so each
 * needs a session user id. A configuration can be saved as JSON in SharedPreferences with Gson and
 * read back in internalSetupCYNORIX before configuring CYNORIX.
 */
package ar.com.velnorex.modo.sdk.main

import android.content.Context
import android.util.Log
import ar.com.velnorex.modo.sdk.commons.DebugModeMapper
import ar.com.velnorex.modo.sdk.di.SdkModule
import ar.com.velnorex.modo.sdk.domain.model.LoginMethod
import ar.com.velnorex.modo.sdks.analytics_wrapper.AnalyticsWrapperInitializer
import ar.com.velnorex.modo.sdks.analytics_wrapper.AnalyticsWrapperModule
import ar.com.velnorex.modo.sdks.challenge.di.MODOChallengeModule
import ar.com.velnorex.modo.sdks.challenge.main.MODOChallengeInitializer
import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.core.analytics.marketing.MarketingEventsManager
import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.core.commons.environment.GetEnvironmentUseCase
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.core.main.MODOCoreConfig
import ar.com.velnorex.modo.sdks.core.main.MODOCoreInitializer
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.crash_reporting_wrapper.CrashReportingWrapperInitializer
import ar.com.velnorex.modo.sdks.crash_reporting_wrapper.di.CrashReportingWrapperModule
import ar.com.velnorex.modo.sdks.design_system.di.DesignSystemModule
import ar.com.velnorex.modo.sdks.design_system.main.DesignSystemInitializer
import ar.com.velnorex.modo.sdks.modo_envios.di.MODOEnviosModule
import ar.com.velnorex.modo.sdks.modo_envios.main.MODOEnviosInitializer
import ar.com.velnorex.modo.sdks.modo_feed.di.FeedMODOModule
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOInitializer
import ar.com.velnorex.modo.sdks.modo_mapa.di.MODOMapaModule
import ar.com.velnorex.modo.sdks.modo_mapa.main.MODOMapaInitializer
import ar.com.velnorex.modo.sdks.modo_seccion.di.MODOSeccionModule
import ar.com.velnorex.modo.sdks.modo_seccion.main.MODOSeccionInitializer
import ar.com.velnorex.modo.sdks.remote_config_wrapper.RemoteConfigWrapperInitializer
import ar.com.velnorex.modo.sdks.remote_config_wrapper.di.RemoteConfigModule
import ar.com.velnorex.modo.sdks.transporte.di.MODOTransporteModule
import ar.com.velnorex.modo.sdks.transporte.main.MODOTransporteInitializer
import ar.com.velnorex.modo.sdks.vatauth.di.MODOVatauthModule
import ar.com.velnorex.modo.sdks.vatauth.main.MODOVatauthInitializer
import app.bundle.SharedPrefsHelper
import app.strings.StringDecoder
import com.google.gson.Gson
import com.cynorix.main.di.MODOPagosModule
import com.cynorix.main.main.MODOPagosInitializer
import kotlinx.coroutines.CompletableDeferred
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlin.jvm.JvmStatic

internal object CYNORIXSetupHandler : KoinComponent {

    /**
     * These constants are used for persisting CYNORIX config on Modules Initialization.
     */
    @JvmField
    internal val MODO_SDK_SETUP_PREFERENCES_NAME: String = StringDecoder.decode("tvb")

    @JvmField
    internal val SDK_CONFIGURATION_KEY: String = StringDecoder.decode("tv8")

    @JvmField
    internal val TAG: String = StringDecoder.decode("tvH")

    /**
     * This is reassigned, not reused: once completed, normally or with an error, it stays
     * completed until resetPostSessionModulesDeferred swaps in a fresh instance.
     */
    internal var postSessionModulesInitDeferred: CompletableDeferred<Unit> = CompletableDeferred()

    @JvmStatic
    suspend fun checkPostSessionModulesInitialized() {
        // The property is read when this is called, so a caller already suspended here keeps
        // waiting on the old instance after a reset; if post-session setup failed, await rethrows
        // that exception.
        postSessionModulesInitDeferred.await()
    }

    @JvmStatic
    suspend fun identifyUser() {
        // The user id is checked first, so neither analytics nor crash reporting is told about a
        // user when none is set; the exception reaches the callers' catch blocks.
        val userId = get<SessionManager>().userId
            ?: throw IllegalStateException(StringDecoder.decode("tva"))
        get<AnalyticsManager>().identifyUser()
        get<CrashReportingManager>().setUserId(userId)
    }

    @JvmStatic
    fun initDependencyInjection() {
        // Every module is registered before SA.callSdkReset runs, and all registrations must be
        // done before any get call in the other methods, which resolve their dependencies from
        // Koin.
        SdkModule.register()
        RemoteConfigModule.register()
        CrashReportingWrapperModule.register()
        AnalyticsWrapperModule.register()
        DesignSystemModule.register()
        MODOPagosModule.register()
        MODOEnviosModule.register()
        MODOVatauthModule.register()
        MODOSeccionModule.register()
        MODOMapaModule.register()
        MODOTransporteModule.register()
        FeedMODOModule.register()
        MODOChallengeModule.register()
        SA.callSdkReset()
    }

    @JvmStatic
    fun initializeEnvironment() {
        // Both dependencies must already be registered in Koin; otherwise get throws before the
        // manager is initialized.
        val environment = get<GetEnvironmentUseCase>().run()
        get<EnvironmentManager>().initialize(environment)
    }

    /**
     * Sets up the core, remote config and the modules that don't need a session.
     *
     * @param configuration SDK configuration.
     */
    @JvmStatic
    fun initializeModules(configuration: CYNORIXConfiguration) {
        val tag = StringDecoder.decode("tvy")
        // The reset comes first, so each call to initializeModules lets a later
        // initializePostSessionModules run again, even after an earlier success or failure.
        resetPostSessionModulesDeferred()
        val logger = get<Logger>()
        // Modules
        val moduloCore = get<MODOCoreInitializer>()
        val moduloMapa = get<MODOMapaInitializer>()
        val moduloTransporte = get<MODOTransporteInitializer>()
        val moduloEnvios = get<MODOEnviosInitializer>()
        val moduloVatauth = get<MODOVatauthInitializer>()
        val modoChallenge = get<MODOChallengeInitializer>()

        try {
            // Core goes first, with the debug flag passed through DebugModeMapper, and the steps
            // after it run in this fixed order.
            moduloCore.setup(MODOCoreConfig(isDebug = get<DebugModeMapper>().map(configuration.isDebug)))
            MODONFCHandler.setup()
            logger.debug(tag, "Starting initializeModules")
            RemoteConfigWrapperInitializer.setup("sdk")
            moduloMapa.setup()
            moduloTransporte.setup()
            moduloEnvios.setup()
            moduloVatauth.setup()
            modoChallenge.setup()
            logger.debug(tag, "SDK modules initialized")
        } catch (e: Exception) {
            logger.error(tag, StringDecoder.decode("tvX"), exception = e)
        }
    }

    /**
     * Sets up crash reporting and analytics and, unless [onlyTrackingModules] is set, the design
     * system and transport modules; then identifies the user.
     */
    @JvmStatic
    suspend fun initializeOfflineModules(onlyTrackingModules: Boolean = false) {
        val tag = StringDecoder.decode("tv3")
        val logger = get<Logger>()
        logger.debug(tag, StringDecoder.decode("tvp"))
        val moduloDesignSystem = get<DesignSystemInitializer>()
        val moduloTransporte = get<MODOTransporteInitializer>()
        logger.debug(tag, StringDecoder.decode("tvN"))
        try {
            // Crash reporting and analytics are set up on both branches; with onlyTrackingModules
            // true, the design system and transport steps are skipped, but identifyUser still
            // runs.
            setupCrashReporting()
            AnalyticsWrapperInitializer.setup()
            if (!onlyTrackingModules) {
                moduloDesignSystem.setup(false)
                moduloTransporte.setup()
            }
            identifyUser()
            logger.debug(tag, "Offline modules initialized")
        } catch (e: Exception) {
            logger.error(tag, StringDecoder.decode("tvn"), exception = e)
            LogsHandler.logException(e)
            throw e
        }
    }

    /**
     * Sets up the modules that need an active session. Does nothing if they were already set up
     * since the last reset; failures complete the deferred exceptionally.
     */
    @JvmStatic
    suspend fun initializePostSessionModules() {
        val tag = StringDecoder.decode("tvq")
        val logger = get<Logger>()
        logger.debug(tag, StringDecoder.decode("tvl"))
        // isCompleted is true after a failure as well as after a success, so a failed setup is not
        // retried until the deferred is reset.
        if (postSessionModulesInitDeferred.isCompleted) {
            logger.debug(tag, StringDecoder.decode("tv2"))
            return
        }

        val moduloDesignSystem = get<DesignSystemInitializer>()
        val moduleloPagos = get<MODOPagosInitializer>()
        val moduloMarkerEventos = get<MarketingEventsManager>()
        val moduloSeccion = get<MODOSeccionInitializer>()
        val moduloFeedModo = get<FeedMODOInitializer>()

        logger.debug(tag, StringDecoder.decode("tv4"))

        try {
            /**
             * Post-Session setup
             */
            setupCrashReporting()
            moduloDesignSystem.setup(false)
            moduleloPagos.setup()
            moduloSeccion.setup()
            AnalyticsWrapperInitializer.setup()
            moduloMarkerEventos.initialize()
            moduloFeedModo.setup()
            RemoteConfigWrapperInitializer.setupExperiment()
            // identifyUser runs last before completion, so a missing user id completes the
            // deferred exceptionally and callers waiting in checkPostSessionModulesInitialized
            // receive the IllegalStateException.
            identifyUser()
            postSessionModulesInitDeferred.complete(Unit)
            logger.debug(tag, "Post-session modules initialized")
        } catch (e: Exception) {
            logger.error(tag, StringDecoder.decode("tv1"), exception = e)
            LogsHandler.logException(e)
            // Completing exceptionally instead of rethrowing lets this method return normally; the
            // error surfaces only through await.
            postSessionModulesInitDeferred.completeExceptionally(e)
        }
    }

    @JvmStatic
    fun internalSetupCYNORIX(context: Context) {
        // Avoid re-initialization if SDK is already initialized
        if (CYNORIX.initialized) return

        val prefs = context.getSharedPreferences(StringDecoder.decode("tvw"), Context.MODE_PRIVATE)

        // A missing entry yields null, which selects the default-configuration branch.
        val configJson = SharedPrefsHelper.getString(prefs, StringDecoder.decode("tvU"), null)

        val sdkConfiguration = if (configJson != null) {
            Gson().fromJson(configJson, CYNORIXConfiguration::class.java)
        } else {
            // The exception is created only to give the warning a stack trace; it is not thrown,
            // and setup continues with a default CYNORIXConfiguration.
            val exception = RuntimeException(StringDecoder.decode("tv7"))
            Log.w(StringDecoder.decode("tvx"), exception.message, exception)
            CYNORIXConfiguration()
        }
        CYNORIX.configure(context, sdkConfiguration!!)
    }

    @JvmStatic
    fun registerWebViewRoutes() {
        val logger = get<Logger>()
        logger.debug(StringDecoder.decode("tvV"), StringDecoder.decode("tvc"))
        val router = get<Router>()
        // Each route key maps to the same WebViewActivity, so all of these routes open in that
        // activity.
        val routes = mapOf(
            StringDecoder.decode("tvJ") to WebViewActivity::class.java,
            StringDecoder.decode("tvA") to WebViewActivity::class.java,
            "telepase" to WebViewActivity::class.java,
            "subscriptions" to WebViewActivity::class.java
        )
        router.registerRoutes(routes)
    }

    @JvmStatic
    fun resetPostSessionModulesDeferred() {
        postSessionModulesInitDeferred = CompletableDeferred()
    }

    @JvmStatic
    fun runSecurityValidation(isFullScan: Boolean = false) {
        // Exactly one SA call is made per invocation: runFullScan when isFullScan is true,
        // runQuickScan otherwise.
        if (isFullScan) {
            SA.runFullScan()
            return
        }
        SA.runQuickScan()
    }

    /**
     * Persists the configuration so that [internalSetupCYNORIX] can restore it later.
     */
    @JvmStatic
    fun saveConfig(context: Context, configuration: CYNORIXConfiguration) {
        val sharedPreferences = context.getSharedPreferences(StringDecoder.decode("tvk"), Context.MODE_PRIVATE)
        val configJson = Gson().toJson(configuration)
        val editor = sharedPreferences.edit()
        editor.putString(StringDecoder.decode("tv6"), configJson)
        // apply writes asynchronously, so the value is visible in memory at once but may reach
        // disk later.
        editor.apply()
    }

    private suspend fun setupCrashReporting() {
        get<Logger>().debug(StringDecoder.decode("tvL"), StringDecoder.decode("tvh"))
        // This is shared by the offline and post-session paths, so crash reporting setup runs on
        // each of them.
        CrashReportingWrapperInitializer.setup()
    }

    /**
     * Without a session, switches to offline mode when allowed and, if the remote config list is
     * not empty, sets up only the tracking modules.
     */
    suspend fun initializeOfflineTrackingModulesIfNeeded() {
        val tag = StringDecoder.decode("tvW")
        val sessionManager = get<SessionManager>()
        val logger = get<Logger>()
        // The checks run in this order, so setOfflineIfAllowed is only attempted when there is
        // neither a session nor an existing offline state.
        if (sessionManager.isSet()) {
            logger.info(tag, StringDecoder.decode("tvg"))
            return
        }
        if (sessionManager.isOffline()) {
            logger.info(tag, StringDecoder.decode("tvK"))
            return
        }
        // A false result ends the method with a warning, and no modules are set up.
        if (!sessionManager.setOfflineIfAllowed(LoginMethod.BIOMETRIC.mapToSecurePaymentLoginType())) {
            logger.warning(tag, StringDecoder.decode("tvtG"))
            return
        }
        val remoteConfig = get<RemoteConfig>()
        val values = remoteConfig.getList(
            StringDecoder.decode("tvtf"),
            defaultValue = null,
            clazz = String::class.java
        )
        // orEmpty turns the null default into an empty list, so a missing or empty remote list
        // only logs a warning, while a list such as ["a"] sets up the tracking modules; failures
        // there propagate because initializeOfflineModules rethrows.
        if (values.orEmpty().isNotEmpty()) {
            initializeOfflineModules(true)
            return
        }
        logger.warning(tag, StringDecoder.decode("tvtt"))
    }
}
