/*
 * Carries an event name plus optional parameters of any type.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class Tracking(
    val event: String,
    val params: Map<String, Any>?
)
