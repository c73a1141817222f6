package ar.com.velnorex.modo.sdks.core.analytics.marketing

/**
 * Where a marketing event is sent; id names it in the event broadcast.
 */
enum class EventDestination(val id: String) {
    INSIDER("insider"),
    APPS_FLYER("apps_flyer"),
    FIREBASE("firebase"),
}
