/*
 * Picks between the feed details view and the main feed. Details come first from the previous back
 * stack entry's saved state. Otherwise they come from the initial arguments, with every value
 * turned to text. The result is remembered, so it is resolved once while this composition stays
 * alive. Whichever view is shown reports navbar changes into the shared state. After drawing, the
 * details key is cleared on the current entry.
 */
package ar.com.velnorex.modo.sdks.modo_feed.inject

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Navbar
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feeddetails.FeedDetailsView
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedscreen.FeedScreenView

import app.strings.StringDecoder

internal class FeedRouteContent(
    private val navbarState: MutableState<Navbar?>,
    private val navController: NavHostController,
    private val themeProvider: ThemeProvider,
    private val arguments: Map<String, Any>?,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val detailsKey = StringDecoder.decode("GDmE")
        // Details handed back by the previous entry win over the initial arguments
        val details: Map<String, String>? = remember {
            val saved = navController.previousBackStackEntry?.savedStateHandle?.get<Map<String, String>>(detailsKey)
            // Example: an argument value of Int 5 becomes the string "5". A null arguments map
            // with nothing saved gives null details.
            saved ?: arguments?.mapValues { it.value.toString() }
        }

        // Null details, a missing key or a null value all send the user to the feed screen
        // instead.
        if (details?.get(StringDecoder.decode("GDmD")) != null) {
            FeedDetailsView(
                feedDetails = details,
                handleNavbarChange = { navbar: Navbar? -> navbarState.value = navbar },
                navController = navController,
                themeProvider = themeProvider,
            )
        } else {
            FeedScreenView(
                navController = navController,
                handleNavbarChange = { navbar: Navbar? -> navbarState.value = navbar },
                themeProvider = themeProvider,
            )
        }

        // Consume the handed-back details so they are not shown again
        navController.currentBackStackEntry?.savedStateHandle?.set(detailsKey, null)
    }
}
