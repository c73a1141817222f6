/*
 * Builds the feed's navigation graph. When it is invoked with a NavGraphBuilder, it registers four
 * composable destinations. Each destination's content gets only the parts it needs from the shared
 * navbar state, nav controller, theme provider and launch parameters.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Navbar
import ar.com.velnorex.modo.sdks.modo_feed.inject.BoolArgumentBuilder
import ar.com.velnorex.modo.sdks.modo_feed.inject.FeedDetailsErrorRouteContent
import ar.com.velnorex.modo.sdks.modo_feed.inject.FeedFiltersErrorRouteContent
import ar.com.velnorex.modo.sdks.modo_feed.inject.FeedFiltersRouteContent
import ar.com.velnorex.modo.sdks.modo_feed.inject.FeedRouteContent

import app.strings.StringDecoder

/**
 * Registers the feed's destinations on a [NavGraphBuilder].
 */
internal class NavGraphLambda(
  val state: MutableState<Navbar>,
  val controller: NavHostController,
  val provider: ThemeProvider,
  val params: Map<String, Any?>,
) : (NavGraphBuilder) -> Unit {
  override fun invoke(builder: NavGraphBuilder) {
    builder.composable(NavigationRoutes.FeedScreenRoute.route) {
      // Of the four destinations, only the main feed content receives the launch params map.
      FeedRouteContent(state, controller, provider, params)
    }
    builder.composable(NavigationRoutes.FeedFiltersRoute.route) {
      FeedFiltersRouteContent(controller, provider)
    }
    // This route declares one argument. Its name comes from StringDecoder and its type is set by
    // BoolArgumentBuilder, so navigating here can carry that value.
    builder.composable(
      route = NavigationRoutes.FeedDetailsError.route,
      arguments = listOf(navArgument(StringDecoder.decode("GELr"), BoolArgumentBuilder))
    ) { FeedDetailsErrorRouteContent(state, controller, provider) }
    // The filters-error destination gets only the navbar state, not the controller or the theme
    // provider.
    builder.composable(route = NavigationRoutes.FeedFiltersError.route,) { FeedFiltersErrorRouteContent(state) }
  }
}
