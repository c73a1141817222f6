/*
 * A no-argument callback that sends the MAP_BACKGROUND_SHOWED event name through AmplitudeEvents,
 * using the injected AnalyticsManager.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.AmplitudeEventName
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.AmplitudeEvents

internal class MapBackgroundAnalyticsLambda(private val analyticsManager: AnalyticsManager) : Function0<Unit> {
    override fun invoke() {
        // No deduplication is done here, so every call sends another event.
        AmplitudeEvents.sendEvent(
            analyticsManager,
            AmplitudeEventName.MAP_BACKGROUND_SHOWED.eventName
        )
    }
}
