/*
 * Wraps one name string as an immutable value with data-class equality.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class NotificationEvent(
    val name: String
)
