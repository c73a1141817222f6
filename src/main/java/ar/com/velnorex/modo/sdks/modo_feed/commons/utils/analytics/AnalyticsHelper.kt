/*
 * Forwards analytics events to the AnalyticsManager held in the Koin container.
 */
package ar.com.velnorex.modo.sdks.modo_feed.commons.utils.analytics

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal object AnalyticsHelper : KoinComponent{
    /**
     * Looks the manager up from Koin again on each call, and properties default to null when
     * omitted.
     */
    fun sendEvent(event: String, properties: Map<String, Any>? = null) =
        get<AnalyticsManager>().sendEvent(event, properties)
}
