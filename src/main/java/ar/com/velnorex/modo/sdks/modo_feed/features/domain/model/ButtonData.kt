/*
 * Couples an icon string with an Action that is required.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class ButtonData(
    val icon: String,
    val action: Action
)
