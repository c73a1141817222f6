/*
 * Groups a required middle content with an optional right button; isForcedRoot defaults to false.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class Navbar(
    val isForcedRoot: Boolean = false,
    val middleContent: MiddleContent,
    val rightButton: ButtonData? = null
)
