/*
 * Implements CrashReportingManager on top of a Sentry Hub that setup builds from remote config
 * flags, bank tags, environment and SDK version. setup is a suspend call and must finish before
 * anything else does work. Until then, every breadcrumb, session, user, exception and message call
 * is dropped with a debug log. The public session, user, exception and message methods each wrap
 * an action object built with this manager and pass it to doIfInitialized. That method runs the
 * action only when reporting is enabled and the hub exists and is enabled. doIfLoggingEnabled is a
 * second gate that checks only the logging flag.
 */
package ar.com.velnorex.modo.sdks.crash_reporting_wrapper

import ar.com.velnorex.modo.sdks.core.commons.customproperties.BankInfoProvider
import ar.com.velnorex.modo.sdks.core.commons.customproperties.SDKInfoProvider
import ar.com.velnorex.modo.sdks.core.commons.debug.DebugManager
import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.core.commons.extensions.displayVersion
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingCategory
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingLevel
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.crash_reporting_wrapper.actions.CaptureExceptionIfEnabledAction
import ar.com.velnorex.modo.sdks.crash_reporting_wrapper.actions.CaptureMessageIfEnabledAction
import ar.com.velnorex.modo.sdks.crash_reporting_wrapper.actions.EndSessionAction
import ar.com.velnorex.modo.sdks.crash_reporting_wrapper.actions.SetUserAction
import ar.com.velnorex.modo.sdks.crash_reporting_wrapper.actions.StartSessionAction
import app.strings.StringDecoder
import io.sentry.Breadcrumb
import io.sentry.Hint
import io.sentry.Hub
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.UncaughtExceptionHandlerIntegration

class SentryCrashReportingManager(
        internal val logger: Logger,
        private val debugManager: DebugManager,
        private val environmentManager: EnvironmentManager,
        private val bankInfoProvider: BankInfoProvider,
        private val sdkInfoProvider: SDKInfoProvider,
        private val remoteConfig: RemoteConfig
) : CrashReportingManager {

    /**
     * Set by setup and also read by beforeSend for every event, so setting it to false later makes
     * the hub drop events.
     */
    var crashReportingEnabled: Boolean = false
    /**
     * Read only by doIfLoggingEnabled; it stays false unless setup gets past the enabled check.
     */
    var isLoggingEnabled = false
    /**
     * Assigned only when setup finds reporting enabled; reading it before then throws, which is
     * why isInitialized checks ::hub.isInitialized first.
     */
    internal lateinit var hub: Hub

    suspend fun setup() {
        // The flag defaults to false, so a missing remote value leaves the hub unbuilt and makes
        // every later call a no-op.
        crashReportingEnabled = remoteConfig.getBool(StringDecoder.decode("GtDN"), defaultValue = false)
        if (!crashReportingEnabled) {
            logger.debug(StringDecoder.decode("GtDn"), StringDecoder.decode("GtDq"))
            return
        }

        isLoggingEnabled = remoteConfig.getBool(StringDecoder.decode("GtDP"), defaultValue = false)

        // A null bank name or id falls back to the same decoded default, so both tags are always
        // set.
        val bankName = bankInfoProvider.getBankName() ?: StringDecoder.decode("GtDl")
        val bankId = bankInfoProvider.bankId ?: StringDecoder.decode("GtDl")

        val sentryOptions = SentryOptions().apply {
            dsn = SENTRY_DSN
            isDebug = debugManager.isDebugMode
            environment = environmentManager.environmentId
            isEnableUncaughtExceptionHandler = true
            setTag(StringDecoder.decode("GtD4"), bankName)
            setTag(StringDecoder.decode("GtD1"), bankId)
            release = sdkInfoProvider.displayVersion()
            // Drop events once crash reporting has been turned off
            beforeSend = SentryOptions.BeforeSendCallback { event: SentryEvent, hint: Hint ->
                if (!crashReportingEnabled)
                    // Returning null from beforeSend discards the event instead of sending it.
                    null
                else
                    event
            }
        }

        // All later calls in this class go to this Hub instance.
        hub = Hub(sentryOptions)

        // The integration is added to the options and registered on this hub, so uncaught
        // exceptions are reported through it.
        with(UncaughtExceptionHandlerIntegration()) {
            sentryOptions.addIntegration(this)
            register(hub, sentryOptions)
        }
    }

    override fun isCrashReportingEnabled(): Boolean = crashReportingEnabled

    override fun addBreadcrumb(
            level: CrashReportingLevel?,
            category: CrashReportingCategory?,
            type: String?,
            message: String?,
            data: Map<String, Any>
    ) {
        if (isInitialized()) {
            val breadcrumb = Breadcrumb().apply {
                // The level is mapped by enum name, so a level named WARNING becomes
                // SentryLevel.WARNING; valueOf throws if the name has no SentryLevel match, and a
                // null level gives INFO.
                setLevel(SentryLevel.valueOf(level?.name ?: SentryLevel.INFO.name))
                this.setCategory(category?.rawValue)
                this.type = type
                this.message = message
                data.forEach { (key, value) ->
                    setData(key, value)
                }
            }

            // Builds a readable copy of the breadcrumb for the debug log; null fields print as
            // "null".
            val breadcrumbMsg = StringBuilder(StringDecoder.decode("GtDd")).apply {
                append(StringDecoder.decode("GtDI") + level + StringDecoder.decode("GtDv"))
                append(StringDecoder.decode("GtDr") + category?.rawValue + StringDecoder.decode("GtDv"))
                append(StringDecoder.decode("GtDS") + type + StringDecoder.decode("GtDv"))
                append(StringDecoder.decode("GtDo") + message + StringDecoder.decode("GtDv"))
                append(StringDecoder.decode("GtD5") + data)
            }.toString()
            logger.debug(StringDecoder.decode("GtDs"), breadcrumbMsg)

            hub.addBreadcrumb(breadcrumb)
        } else
            logger.debug(StringDecoder.decode("GtDs"), StringDecoder.decode("GtDb"))
    }

    override fun startSession() {
        doIfInitialized(StartSessionAction(this))
    }

    override fun closeSession() {
        doIfInitialized(EndSessionAction(this))
    }

    override fun setUserId(userId: String?) {
        doIfInitialized(SetUserAction(this, userId))
    }

    override fun logException(throwable: Throwable) {
        doIfInitialized(CaptureExceptionIfEnabledAction(this, throwable))
    }

    override fun logMessage(message: String) {
        doIfInitialized(CaptureMessageIfEnabledAction(this, message))
    }

    /**
     * Calls made before setup are dropped, not queued; they only produce a debug log.
     */
    internal fun doIfInitialized(action: () -> Unit) {
        if (isInitialized()) {
            action()
        } else
            logger.debug(StringDecoder.decode("GtDH"), StringDecoder.decode("GtDQ"))
    }

    /**
     * This gate checks only isLoggingEnabled and never isInitialized.
     */
    internal fun doIfLoggingEnabled(action: () -> Unit) {
        if (isLoggingEnabled) {
            action()
        } else
            logger.debug(StringDecoder.decode("GtDy"), StringDecoder.decode("GtDF"))
    }

    /**
     * ::hub.isInitialized is checked before hub.isEnabled, so an unassigned hub is never read.
     */
    internal fun isInitialized(): Boolean =
            crashReportingEnabled && ::hub.isInitialized && hub.isEnabled

    companion object {
        /**
         * Read once when the companion is initialized and used as the DSN in setup.
         */
        private val SENTRY_DSN = StringDecoder.decode("GtDZ")

        @JvmField
        val TAG: String = StringDecoder.decode("GtDm")
    }
}
