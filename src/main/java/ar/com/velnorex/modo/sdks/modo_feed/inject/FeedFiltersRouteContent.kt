/*
 * Renders the filters destination by handing the controller and theme to the filters screen.
 * Unlike the other route contents, it never touches the navbar state. It takes the animation scope
 * and back stack entry but uses neither.
 */
package ar.com.velnorex.modo.sdks.modo_feed.inject

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.FeedFiltersScreen

internal class FeedFiltersRouteContent(
    private val navController: NavHostController,
    private val themeProvider: ThemeProvider,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        FeedFiltersScreen(
            navController = navController,
            themeProvider = themeProvider,
        )
    }
}
