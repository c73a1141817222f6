/*
 * Wraps the feed configuration composable in a class whose constructor captures every argument, so
 * invoking the instance inside composition renders FeedConfig with those values.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedscreen

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.commons.UiState
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersParameters
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedscreen.components.FeedConfig

/**
 * Values are fixed at construction, and invoke reads only these fields, so a changed state, tab
 * list or selected position needs a new instance.
 */
internal class FeedConfigContent(
    private val navController: NavHostController,
    private val onAction: (MainTopBarActions) -> Unit,
    private val uiState: UiState,
    private val filtersParameters: FeedFiltersParameters,
    private val items: List<Tab>,
    private val position: Int,
    private val themeProvider: ThemeProvider,
    private val onChange: (Int) -> Unit
) {
    @Composable
    operator fun invoke() {
        // filtersParameters is passed under FeedConfig's filter parameter, and the other arguments
        // keep their names.
        FeedConfig(
            navController = navController,
            onAction = onAction,
            uiState = uiState,
            filter = filtersParameters,
            items = items,
            position = position,
            themeProvider = themeProvider,
            onChange = onChange
        )
    }
}
