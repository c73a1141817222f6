package ar.com.velnorex.modo.sdks.core.analytics.marketing

/**
 * Implementations may drop events until initialize has completed.
 */
interface MarketingEventsManager {
    /**
     * Initializes the manager.
     */
    suspend fun initialize()

    /**
     * Tracks a marketing event.
     *
     * @param eventName The name of the event to track.
     * @param eventDestination The destination of the event.
     * @param eventProperties Additional properties associated with the event.
     */
    fun trackEvent(
        eventName: String,
        eventDestination: EventDestination,
        eventProperties: Map<String, Any?>? = null
    )
}
