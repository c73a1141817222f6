/*
 * Wraps an Amplitude client behind the AnalyticsManager interface and pulls its collaborators from
 * Koin on each call. setup must run first to create and initialize the client. identifyUser then
 * sets the user id, caches the bank fields and loads the allowed event list from remote config.
 * sendEvent forwards an event only once that list is non-empty. Calls made before setup are logged
 * and recorded as error breadcrumbs instead of throwing.
 */
package ar.com.velnorex.modo.sdks.analytics_wrapper

import android.app.Application
import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.core.commons.customproperties.BankInfoProvider
import ar.com.velnorex.modo.sdks.core.commons.customproperties.SDKInfoProvider
import ar.com.velnorex.modo.sdks.core.commons.extensions.displayVersion
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingCategory
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingLevel
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import app.strings.StringDecoder
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class AmplitudeAnalyticsManager @JvmOverloads constructor(private val amplitudeProvider: AmplitudeProvider = DefaultAmplitudeProvider()): AnalyticsManager, KoinComponent {

    /**
     * Assigned only in setup; the isInitialized checks in identifyUser and sendEvent depend on it
     * staying unassigned until then.
     */
    private lateinit var amplitude: AmplitudeClient
    /**
     * Stays empty until identifyUser runs, and while it is empty sendEvent drops every event.
     */
    private var allowedTrackingEvents = emptyList<String>()
    /**
     * These bank fields stay null until identifyUser runs; sendEvent leaves null ones out of the
     * event properties.
     */
    private var bankId: String? = null
    private var bankName: String? = null
    private var bcraId: String? = null

    companion object {
        private val TAG = StringDecoder.decode("tom")
        private val IDENTIFY_KEY  = StringDecoder.decode("toZ")
        @JvmField internal val BANK_ID_KEY   = StringDecoder.decode("toG")
        @JvmField internal val BANK_NAME_KEY = StringDecoder.decode("toT")
        @JvmField internal val BCRA_ID_KEY   = StringDecoder.decode("tou")
        /**
         * When this entry is in the allowed list, sendEvent sends every event, whatever its name.
         */
        @JvmField internal val ALL_EVENTS_WILDCARD = StringDecoder.decode("tot")
    }

    override suspend fun identifyUser() {
        val logger = get<Logger>()
        logger.info(StringDecoder.decode("toE"), StringDecoder.decode("toM"))

        // Returns before reading the session, so the user id, bank fields and allowed list keep
        // their previous values.
        if(!::amplitude.isInitialized) {
            logger.error(StringDecoder.decode("toY"), StringDecoder.decode("toz"))
            get<CrashReportingManager>().addBreadcrumb(
                    CrashReportingLevel.ERROR,
                    CrashReportingCategory.Custom(StringDecoder.decode("toC")),
                    null,
                    StringDecoder.decode("toR"),
                    emptyMap()
            )
            return
        }
        val sessionManager = get<SessionManager>()

        amplitude.setUserId(sessionManager.getUserId())

        val info: BankInfoProvider = get()
        bankId = info.bankId
        bankName = info.getBankName()
        bcraId = info.getBcraId()

        // getList may return null, which falls back to an empty list; an empty list switches
        // sendEvent off entirely.
        allowedTrackingEvents = (get<RemoteConfig>().getList(StringDecoder.decode("tos"), defaultValue = emptyList(), clazz = String::class.java) ?: emptyList())
        logger.info(StringDecoder.decode("toE"), StringDecoder.decode("tod"))
    }

    override fun sendEvent(event: String, properties: Map<String,Any?>?)
    {
        // This runs before the initialization check, so events sent before identifyUser are
        // dropped silently, with no log or breadcrumb.
        if (allowedTrackingEvents.isEmpty()) {
            return
        }

        if (!::amplitude.isInitialized) {
            get<Logger>().error(StringDecoder.decode("tov"), StringDecoder.decode("tor"))
            // The breadcrumb data is keyed by the event name, so the dropped event can be
            // identified.
            get<CrashReportingManager>().addBreadcrumb(
                    CrashReportingLevel.ERROR,
                    CrashReportingCategory.Custom(StringDecoder.decode("toS")),
                    null,
                    StringDecoder.decode("to5"),
                    mapOf(event to StringDecoder.decode("too"))
            )
            return
        }

        // Only events enabled by remote config are sent: either every event through the wildcard or the event by name.
        if (allowedTrackingEvents.contains(ALL_EVENTS_WILDCARD) || allowedTrackingEvents.contains(event)) {

            // Bank fields are added first and caller properties after, so a caller property with
            // the same key replaces the bank value.
            val eventProps = mutableMapOf<String, Any?>()
            bankId?.let { eventProps[StringDecoder.decode("to8")] = it }
            bankName?.let { eventProps[StringDecoder.decode("toH")] = it }
            bcraId?.let { eventProps[StringDecoder.decode("toQ")] = it }
            properties?.let { eventProps.putAll(it) }

            // The merged map is converted to a JSONObject because logEvent takes its properties in
            // that form.
            amplitude.logEvent(event, JSONObject(eventProps))
        }
    }

    /**
     * Must be called before identifyUser and sendEvent, since both return early until amplitude is
     * assigned here.
     */
    fun setup(apiKey: String) {
        val logger = get<Logger>()
        logger.info(StringDecoder.decode("toX"), StringDecoder.decode("toF"))

        get<CrashReportingManager>().addBreadcrumb(
                CrashReportingLevel.INFO,
                CrashReportingCategory.Setup,
                null,
                StringDecoder.decode("to3"),
                emptyMap()
        )
        val app = get<Application>()
        val sdkInfo = get<SDKInfoProvider>()

        amplitude = amplitudeProvider.instance
        amplitude.apply {
            initialize(app, apiKey)
            // Session tracking is enabled, and the SDK display version is set as a user property
            // through Identify.
            trackSessionEvents(true)
            identify(Identify().set(StringDecoder.decode("top"), sdkInfo.displayVersion()))
        }
        logger.info(StringDecoder.decode("toX"), StringDecoder.decode("toN"))
    }
}
