/*
 * Sends the map-opened analytics event only while the caller-owned flag is false. The flag then
 * records the send, so the event goes out once per flag.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.compose

import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.AmplitudeEventName
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.AmplitudeEvents

fun MapOpenedEffect(
    sentMapOpenedEvent: MutableState<Boolean>,
    analyticsManager: AnalyticsManager
) {
    if (!sentMapOpenedEvent.value) {
        AmplitudeEvents.sendEvent(
            analyticsManager,
            AmplitudeEventName.MAP_OPENED.eventName
        )
        // Later calls with this same state skip the event. A new or reset flag sends it again.
        sentMapOpenedEvent.value = true
    }
}
