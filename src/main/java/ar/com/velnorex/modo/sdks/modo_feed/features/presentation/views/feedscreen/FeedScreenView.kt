/*
 * Builds the feed screen as a column with a filters and config header above the paged activity
 * list, both driven by FeedPageViewModel. Each StateFlow is collected into Compose state, so a new
 * emission recomposes the screen. The filter set is read straight from the view model and turned
 * into a count that feeds both the header and an analytics effect. Removing a chip, reacting to an
 * item and loading the next page all go back to the view model through callback objects built
 * here.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Navbar
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedPageViewModel
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedscreen.components.FeedActivityItems
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedscreen.components.FeedConfig
import ar.com.velnorex.modo.sdks.modo_feed.feedpage.ChipRemovedCallback
import ar.com.velnorex.modo.sdks.modo_feed.feedpage.CheckChangedFiltersEffect
import ar.com.velnorex.modo.sdks.modo_feed.feedpage.FeedListAnalyticsEffect
import ar.com.velnorex.modo.sdks.modo_feed.feedpage.NextFeedPageCallback
import ar.com.velnorex.modo.sdks.modo_feed.feedpage.ReactionCallback
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

@Composable
fun FeedScreenView(
    navController: NavHostController = get(),
    onEvent: (Navbar) -> Unit,
    themeProvider: ThemeProvider = get()
) {
    // koinViewModel ties the instance to the current ViewModelStoreOwner, so recompositions reuse
    // the same view model and flows.
    val viewModel = koinViewModel<FeedPageViewModel>()
    val feedFirstPageState = viewModel.feedFirstPageActivityState().collectAsState()
    val feedPageState = viewModel.feedPageActivityState().collectAsState()
    val hasNoMoreItems = viewModel.hasNoMoreItemsState().collectAsState()
    val feedConfig = viewModel.feedConfigState().collectAsState()
    val filtersChips = viewModel.filtersChipsState().collectAsState()
    val feedFilters = viewModel.feedFilters
    // Recomputed on every recomposition from the filters read just above.
    val filtersQuantity = viewModel.parseFiltersQuantity(feedFilters)
    // Keyed on Unit, so this runs once when the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        CheckChangedFiltersEffect(viewModel)
    }
    // Keyed on the count, so a change such as 0 to 2 active filters cancels the previous run and
    // fires the analytics again, while an unchanged count does not.
    LaunchedEffect(filtersQuantity) {
        FeedListAnalyticsEffect(filtersQuantity)
    }
    Column(
        modifier = Modifier.background(themeProvider.colors.backgroundLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Receives .value snapshots, so reading them here subscribes this screen to the collected
        // flows.
        FeedConfig(
            navController = navController,
            onEvent = onEvent,
            feedConfigState = feedConfig.value,
            feedFilters = feedFilters,
            activeFiltersChips = filtersChips.value,
            filtersQuantity = filtersQuantity,
            themeProvider = themeProvider,
            removeFilterCallback = ChipRemovedCallback(
                viewModel = viewModel
            )
        )
        // The next-page callback captures the feedFilters read during this composition, so paging
        // uses that filter set until the screen recomposes.
        FeedActivityItems(
            navController = navController,
            firstPageState = feedFirstPageState.value,
            subsequentsPagesState = feedPageState.value,
            hasNoMoreItems = hasNoMoreItems.value,
            reactionCallback = ReactionCallback(viewModel = viewModel),
            themeProvider = themeProvider,
            nextPageCallback = NextFeedPageCallback(viewModel = viewModel, feedFilters = feedFilters)
        )
    }
}
