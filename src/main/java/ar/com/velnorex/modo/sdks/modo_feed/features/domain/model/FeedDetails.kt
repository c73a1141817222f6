/*
 * Holds ordered FeedDetailsScreen sections, an optional navbar and a required fixed bottom.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class FeedDetails(
    val navbar: Navbar? = null,
    val sections: List<FeedDetailsScreen>,
    val fixedBottom: FixedBottom
)
