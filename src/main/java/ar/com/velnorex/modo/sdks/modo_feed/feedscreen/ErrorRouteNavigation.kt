/*
 * Navigates the given NavHostController to the feed details error route, fills its isForcedRoot
 * placeholder with true, and applies the shared navOptions.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedscreen

import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.modo_feed.features.navigation.NavigationRoutes
import ar.com.velnorex.modo.sdks.modo_feed.features.navigation.navOptions
import kotlinx.coroutines.CoroutineScope

internal class ErrorRouteNavigation(
    private val navController: NavHostController,
) {

    /**
     * Because this is a suspending operator extension on CoroutineScope, callers invoke it as
     * this() inside a scope, although the body awaits nothing.
     */
    suspend operator fun CoroutineScope.invoke() {
        navController.navigate(
            route = NavigationRoutes.FeedDetailsError.route.replace(
                oldValue = "{isForcedRoot}",
                newValue = true.toString(),
            ),
            navOptions
        )
    }
}
