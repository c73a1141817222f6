package ar.com.velnorex.modo.sdks.modo_feed.features.navigation

import app.strings.StringDecoder

/**
 * Feed's routes sealed class. Here you can find all the routes that are used in the Feed.
 */
internal sealed class NavigationRoutes(val route: String) {
  /**
   * Each route must be unique, since NavGraphLambda registers one destination per value and
   * navigation looks destinations up by these strings.
   */
  data object FeedScreenRoute : NavigationRoutes(StringDecoder.decode("GELS"))
  data object FeedFiltersRoute : NavigationRoutes(StringDecoder.decode("GELd"))
  data object FeedDetailsError : NavigationRoutes(StringDecoder.decode("GELR"))
  data object FeedFiltersError : NavigationRoutes(StringDecoder.decode("GELz"))
}
