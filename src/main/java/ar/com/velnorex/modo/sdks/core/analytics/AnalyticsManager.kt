/*
 * Contract for identifying the user and sending named events with optional properties.
 */
package ar.com.velnorex.modo.sdks.core.analytics

interface AnalyticsManager {

    suspend fun identifyUser()

    fun sendEvent(event: String, properties: Map<String, Any?>? = null)
}
