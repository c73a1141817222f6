/*
 * Describes one bottom-bar button; color defaults to null when not given.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class FixedBottomButton(
    val iconName: String,
    val text: String,
    val action: Action,
    val color: String? = null
)
