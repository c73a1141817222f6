/*
 * Sends marketing events as an Android broadcast, gated by a remote-config flag. initialize must
 * run before trackEvent. Until it reads the flag, isEnabled stays false and every event is
 * silently dropped.
 */
package ar.com.velnorex.modo.sdks.core.analytics.marketing

import android.content.Context
import android.content.Intent

import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig

import app.strings.StringDecoder

import java.io.Serializable

class MarketingEventsManagerImpl(
    private val context: Context,
    private val remoteConfig: RemoteConfig,
) : MarketingEventsManager {

    private var isEnabled = false

    override suspend fun initialize() {
        isEnabled = remoteConfig.getBool(StringDecoder.decode("tUD"), defaultValue = false)
    }

    override fun trackEvent(
        eventName: String,
        eventDestination: EventDestination,
        eventProperties: Map<String, Any?>?,
    ) {
        if (!isEnabled) return

        Intent(StringDecoder.decode("tUz"))
            .apply {
                // Setting the package limits delivery of the broadcast to receivers inside this
                // app.
                `package` = context.applicationContext.packageName
                putExtra(StringDecoder.decode("tUC"), eventName)
                // The destination travels as its id rather than as the enum object.
                putExtra(StringDecoder.decode("tUR"), eventDestination.id)
                // Properties are attached only when the map is non-null, passed as a Serializable
                // extra.
                eventProperties?.let { putExtra(StringDecoder.decode("tU0"), it as Serializable?) }
            }
            .also { context.sendBroadcast(it) }
    }

    companion object {
        @JvmField
        internal val BROADCAST_ACTION = StringDecoder.decode("tUG")
        @JvmField
        internal val EVENT_NAME_KEY = StringDecoder.decode("tUu")
        @JvmField
        internal val EVENT_DESTINATION_KEY = StringDecoder.decode("tUT")
        @JvmField
        internal val EVENT_PROPERTIES_KEY = StringDecoder.decode("tUZ")
    }
}
