/*
 * Draws the feed activity inside a BoxWithConstraints. Horizontal padding comes from the theme's
 * grid spacing for the available width. The content is then either an empty-state message or an
 * endless scrolling list of the activity's items. The invoke extension needs a
 * BoxWithConstraintsScope because it reads maxWidth. Reaching the bottom of the list goes through
 * feedActivityItemsOnReachBottom with the current ui state and loading flag, rather than calling
 * onReachBottom directly.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getGridSpacing
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.commons.UiState
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedActivity
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedRow
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.FeedEmptyListComponent
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedscreen.components.EndlessScroll
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedscreen.components.feedActivityItemsOnReachBottom

class FeedActivityBoxContentLambda(
    val themeProvider: ThemeProvider,
    val feedActivity: FeedActivity,
    val uiState: UiState,
    val navController: NavHostController,
    val onReaction: (FeedRow) -> Unit,
    val showLoading: Boolean,
    val onReachBottom: () -> Unit
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // The spacing is derived from the width this scope measures, so different screen widths
        // can get different padding.
        val horizontalPadding = maxWidth.getGridSpacing(themeProvider)
        Box(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // An empty item list shows the empty-state component in place of a scroll with no
            // rows.
            if (feedActivity.items.isEmpty()) {
                FeedEmptyListComponent()
            } else {
                val items = feedActivity.items
                // isLoading is true only while uiState is the Loading case.
                EndlessScroll(
                    navController = navController,
                    items = items,
                    isLoading = uiState is UiState.Loading,
                    onReaction = onReaction,
                    onReachBottom = {
                        feedActivity.items
                        feedActivityItemsOnReachBottom(
                            uiState,
                            showLoading,
                            onReachBottom
                        )
                    }
                )
            }
        }
    }
}
