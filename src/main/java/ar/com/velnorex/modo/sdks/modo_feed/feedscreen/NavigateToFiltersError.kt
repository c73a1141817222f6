/*
 * Click handler that navigates to the filters error route with FeedScreenNavOptions, so the back
 * stack unwinds to the feed.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedscreen

import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.modo_feed.features.navigation.NavigationRoutes

internal class NavigateToFiltersError(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavigationRoutes.FeedFiltersError.route, FeedScreenNavOptions)
    }
}
