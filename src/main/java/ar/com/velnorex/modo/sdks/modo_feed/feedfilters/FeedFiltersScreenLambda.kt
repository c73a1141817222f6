/*
 * Wraps FeedFiltersScreen in a composable lambda object, so it can be passed wherever a
 * no-argument composable is expected, with the navigation controller and theme fixed at
 * construction.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedfilters

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.FeedFiltersScreen

internal class FeedFiltersScreenLambda(
    private val navController: NavHostController,
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        FeedFiltersScreen(navController = navController, themeProvider = themeProvider)
    }
}
