package ar.com.velnorex.modo.sdks.core.networking.pinning

/**
 * Analytics events about certificate pinning; rawValue is the event name sent.
 */
enum class SSLPinningAnalyticsEvent(val rawValue: String) {
    SSL_PINNING_SUCCESS("ssl_pinning_success"),
    SSL_PINNING_FAIL("ssl_pinning_fail"),
    SSL_PINNING_DISABLED("ssl_pinning_disabled"),
}
