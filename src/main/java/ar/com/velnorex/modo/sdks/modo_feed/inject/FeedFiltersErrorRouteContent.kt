/*
 * Renders the filters-error destination. It sets a title-only navbar in the caller's state, then
 * draws the error view. It reads no route argument.
 */
package ar.com.velnorex.modo.sdks.modo_feed.inject

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry

import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.MiddleContent
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.NavBarTextMiddleContent
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Navbar
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilterserror.FeedFiltersError

import app.strings.StringDecoder

internal class FeedFiltersErrorRouteContent(
    private val navbarState: MutableState<Navbar?>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // This is written on every composition and replaces the navbar the previous destination
        // left. showButton is left at the Navbar default, and there is no right content.
        navbarState.value = Navbar(
            middleContent = MiddleContent(
                content = StringDecoder.decode("GDmH"),
                type = NavBarTextMiddleContent(StringDecoder.decode("GDmH")),
            ),
            rightContent = null,
        )
        FeedFiltersError()
    }
}
