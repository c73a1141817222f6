package ar.com.velnorex.modo.sdks.modo_feed.features.navigation

import app.strings.vRtR58

/**
 * Feed's routes sealed class. Here you can find all the routes that are used in the Feed.
 */
internal sealed class NavigationRoutes(val route: String) {
  /**
   * Each route must be unique, since NavGraphLambda registers one destination per value and
   * navigation looks destinations up by these strings.
   */
  data object FeedScreenRoute : NavigationRoutes(vRtR58.mRiO22("GELS"))
  data object FeedFiltersRoute : NavigationRoutes(vRtR58.mRiO22("GELd"))
  data object FeedDetailsError : NavigationRoutes(vRtR58.mRiO22("GELR"))
  data object FeedFiltersError : NavigationRoutes(vRtR58.mRiO22("GELz"))
}
