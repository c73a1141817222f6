/*
 * Combines a required Navbar with a Config holding flags and filters.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class FeedConfig (
    val navbar: Navbar,
    val config: Config
)
