/*
 * Builds analytics event payloads that carry a device id and a source value, then hands them to an
 * AnalyticsManager resolved from Koin.
 */
package ar.com.velnorex.modo.sdks.vatauth.analytics

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import app.strings.StringDecoder
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

open class AnalyticsHelper : KoinComponent {
    var deviceId: String = StringDecoder.decode("GESt")

    val source: String = StringDecoder.decode("GESG")

    open fun resetValues() { deviceId = StringDecoder.decode("GESu") }
    fun sendEvent(
        event: Event,
        properties: Map<String, Any>? = null
    ) {
        // Subclasses that are scope-aware resolve the manager from their own scope; all others use
        // the root scope.
        val analyticsManager: AnalyticsManager = if (this is KoinScopeComponent) {
            scope.get()
        } else {
            getKoin().scopeRegistry.rootScope.get()
        }
        val body = mutableMapOf<String, Any>().apply {
            put(Key.DEVICE_ID.rawValue, deviceId)
            put(Key.SOURCE.rawValue, source)

            // Caller properties are added last, so a key equal to the device id or source key
            // overwrites that value.
            properties?.let {
                putAll(it)
            }
        }
        analyticsManager.sendEvent(event.rawValue, body)
    }
}
