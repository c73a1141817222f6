/*
 * Holds a text label together with the action it triggers.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class TappableText(
    val label: String,
    val action: Action
)
