/*
 * Hosts the feed's navigation graph on the given controller and start destination. It supplies the
 * four transition animations. It delegates route registration to a graph builder that gets the
 * same navbar state, controller, theme and initial arguments. Only the top inset of the supplied
 * padding is applied, so the bottom padding is ignored.
 */
package ar.com.velnorex.modo.sdks.modo_feed.inject

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Navbar
import ar.com.velnorex.modo.sdks.modo_feed.features.navigation.NavGraphLambda

internal class NavHostContent(
    private val navController: NavHostController,
    private val startDestination: String,
    private val navbarState: MutableState<Navbar?>,
    private val themeProvider: ThemeProvider,
    private val arguments: Map<String, Any>?,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Forward and back navigation use different animations. A push uses the enter lambda and
        // the full slide-out. A pop slides the returning screen in from the left and slides the
        // popped one out.
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = Modifier.Companion.padding(top = paddingValues.calculateTopPadding()),
            enterTransition = EnterTransitionLambda,
            exitTransition = SlideOutFullTransition,
            popEnterTransition = SlideInTransition,
            popExitTransition = SlideOutTransition,
            builder = NavGraphLambda(
                navbarState = navbarState,
                navController = navController,
                themeProvider = themeProvider,
                arguments = arguments,
            ),
        )
    }
}
