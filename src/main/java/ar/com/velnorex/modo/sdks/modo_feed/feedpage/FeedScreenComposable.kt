/*
 * Holds the navigation controller, event sink and theme provider, so the main feed screen can
 * later be drawn by invoking this object inside composition without passing them again.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedpage

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedscreen.FeedScreenView

/**
 * Composable for the main feed display.
 */
class FeedScreenComposable(
    private val navController: NavHostController,
    private val onEvent: (Any) -> Unit,
    private val themeProvider: ThemeProvider,
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must match the parameter order of
        // FeedScreenView.
        FeedScreenView(
            navController,
            onEvent,
            themeProvider,
        )
    }
}
