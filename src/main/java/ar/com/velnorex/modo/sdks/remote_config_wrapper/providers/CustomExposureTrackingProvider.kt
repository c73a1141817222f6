/*
 * Reports each Amplitude experiment exposure as an analytics event. The event carries the variant
 * and the flag key.
 */
package ar.com.velnorex.modo.sdks.remote_config_wrapper.providers

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import com.amplitude.experiment.Exposure
import com.amplitude.experiment.ExposureTrackingProvider
import app.strings.StringDecoder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CustomExposureTrackingProvider : ExposureTrackingProvider, KoinComponent {
    override fun track(exposure: Exposure) {
        // The analytics manager is resolved from Koin on every call, so it must be registered
        // before any exposure is tracked.
        val analyticsManager: AnalyticsManager = get()
        val eventProperties = mutableMapOf<String, String>()
        // A null variant is replaced by a decoded default, so the map never holds null.
        eventProperties["variant"] = exposure.variant ?: StringDecoder.decode("GjRG")
        eventProperties[StringDecoder.decode("GjRT")] = exposure.flagKey
        analyticsManager.sendEvent(StringDecoder.decode("GjRu"), eventProperties)
    }
}
