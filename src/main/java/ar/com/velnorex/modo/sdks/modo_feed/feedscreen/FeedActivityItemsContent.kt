/*
 * A composable pass-through that forwards every parameter unchanged to FeedActivityItems, giving
 * this package its own entry point for the activity list.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedscreen

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.commons.UiState
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedscreen.components.FeedActivityItems

@Composable
internal fun FeedActivityItemsContent(
    navController: NavHostController,
    uiState: UiState,
    filterUiState: UiState,
    hasAlreadyVotedInSurvey: Boolean,
    onAction: (FeedScreenUIEvent) -> Unit,
    themeProvider: ThemeProvider,
    onRetry: () -> Unit
) {
    // It adds no state or layout of its own, so changes to list rendering, retry or event handling
    // belong in FeedActivityItems.
    FeedActivityItems(
        navController = navController,
        uiState = uiState,
        filterUiState = filterUiState,
        hasAlreadyVotedInSurvey = hasAlreadyVotedInSurvey,
        onAction = onAction,
        themeProvider = themeProvider,
        onRetry = onRetry
    )
}
