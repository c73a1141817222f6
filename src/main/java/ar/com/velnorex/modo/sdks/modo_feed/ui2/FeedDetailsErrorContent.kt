/*
 * Wraps FeedDetailsError as a composable function object and passes it the showError flag, the
 * navigation controller and the theme provider given at construction.
 */
package ar.com.velnorex.modo.sdks.modo_feed.ui2

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feeddetailserror.FeedDetailsError

class FeedDetailsErrorContent(
    private val showError: Boolean,
    private val navController: NavHostController,
    private val themeProvider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = FeedDetailsError(showError, navController, themeProvider)
}
