/*
 * Renders the details-error destination. It reads a Boolean flag from the back stack entry and
 * builds a navbar from it. It writes that navbar into the caller's navbar state, then draws the
 * error view with the same flag. This destination replaces the state on every composition, so the
 * bar shows whatever was last written.
 */
package ar.com.velnorex.modo.sdks.modo_feed.inject

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.MiddleContent
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.NavBarTextMiddleContent
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Navbar
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feeddetailserror.FeedDetailsError

import app.strings.StringDecoder

internal class FeedDetailsErrorRouteContent(
    private val navbarState: MutableState<Navbar?>,
    private val navController: NavHostController,
    private val themeProvider: ThemeProvider,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A null arguments bundle falls through to false via the elvis. Bundle.getBoolean also
        // returns false for an absent key, so both cases give false.
        val errorArgument = entry.arguments?.getBoolean(StringDecoder.decode("GDm0")) ?: false

        // The back button appears only when the flag is true. The same decoded text serves as both
        // the middle content and its text type.
        navbarState.value = Navbar(
            showButton = errorArgument,
            middleContent = MiddleContent(
                content = StringDecoder.decode("GDms"),
                type = NavBarTextMiddleContent(StringDecoder.decode("GDms")),
            ),
            rightContent = null,
        )
        FeedDetailsError(
            errorArgument = errorArgument,
            navController = navController,
            themeProvider = themeProvider,
        )
    }
}
