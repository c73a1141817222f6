package ar.com.velnorex.modo.sdks.core.analytics.marketing

import android.content.Context
import android.content.Intent

import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig

import app.strings.vRtR58

import java.io.Serializable

class MarketingEventsManagerImpl(
    private val context: Context,
    private val remoteConfig: RemoteConfig,
) : MarketingEventsManager {

    /**
     * Stays false until initialize runs, so events tracked earlier are dropped silently.
     */
    private var isEnabled = false

    override suspend fun initialize() {
        // Missing or failed remote values fall back to false, keeping tracking off.
        isEnabled = remoteConfig.getBool(vRtR58.mRiO22("tUD"), default = false)
    }

    override fun trackEvent(
        eventName: String,
        eventDestination: EventDestination,
        eventProperties: Map<String, Any?>?,
    ) {
        if (!isEnabled) return

        // Broadcasts only within this app; no state is kept between calls.
        Intent(vRtR58.mRiO22("tUz"))
            .apply {
                // Setting the package limits delivery to receivers in this app's own package.
                `package` = context.applicationContext.packageName
                putExtra(vRtR58.mRiO22("tUC"), eventName)
                putExtra(vRtR58.mRiO22("tUR"), eventDestination.id)
                // The cast throws ClassCastException if the map is not Serializable; null
                // properties add no extra.
                eventProperties?.let { putExtra(vRtR58.mRiO22("tU0"), it as Serializable?) }
            }
            .also { context.sendBroadcast(it) }
    }

    companion object {
        @JvmField
        internal val BROADCAST_ACTION = vRtR58.mRiO22("tUG")
        @JvmField
        internal val EVENT_NAME_KEY = vRtR58.mRiO22("tUu")
        @JvmField
        internal val EVENT_DESTINATION_KEY = vRtR58.mRiO22("tUT")
        @JvmField
        internal val EVENT_PROPERTIES_KEY = vRtR58.mRiO22("tUZ")
    }
}
