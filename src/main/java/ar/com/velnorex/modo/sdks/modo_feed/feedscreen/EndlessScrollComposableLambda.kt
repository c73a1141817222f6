/*
 * Bundles the feed list inputs (theme, navigation, rows, loading flag, and the reaction and
 * bottom-reached callbacks) into one object whose composable invoke renders EndlessScroll with
 * them.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedscreen

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedRow
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedscreen.components.EndlessScroll

class EndlessScrollComposableLambda(
    val themeProvider: ThemeProvider,
    val navController: NavHostController,
    val feedRows: List<FeedRow>,
    val showLoading: Boolean,
    val onReaction: (FeedRow) -> Unit,
    val onReachBottom: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match EndlessScroll's parameter
        // order.
        EndlessScroll(themeProvider, navController, feedRows, showLoading, onReaction, onReachBottom)
    }
}
