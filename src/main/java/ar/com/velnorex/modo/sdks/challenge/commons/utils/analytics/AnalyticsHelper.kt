/*
 * Sends analytics events through an AnalyticsManager looked up from Koin on every call, so Koin
 * must be started before the first event; null properties are passed on unchanged.
 */
package ar.com.velnorex.modo.sdks.challenge.commons.utils.analytics

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal object AnalyticsHelper : KoinComponent {

    fun sendEvent(
        event: String,
        properties: Map<String, Any>? = null,
    ) {
        get<AnalyticsManager>().sendEvent(event, properties)
    }
}
