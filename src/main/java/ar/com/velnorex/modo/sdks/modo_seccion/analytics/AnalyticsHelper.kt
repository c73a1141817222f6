/*
 * Forwards each analytics event, with optional properties, to the AnalyticsManager that Koin
 * resolves on every call.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.analytics

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object AnalyticsHelper : KoinComponent {
    fun sendEvent(
        event: String,
        properties: Map<String, Any>? = null
    ) {
        // The manager is looked up at call time, so Koin must be started before the first event is
        // sent.
        get<AnalyticsManager>().sendEvent(event, properties)
    }
}
