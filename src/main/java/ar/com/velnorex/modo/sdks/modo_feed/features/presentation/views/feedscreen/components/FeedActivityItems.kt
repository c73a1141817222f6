/*
 * Chooses what the activity feed shows from the state of the first load. It shows a centred
 * spinner while loading, the feed content once data arrives, and navigates away on error. The
 * content gets a bottom callback wrapped in a local guard, so pagination starts only when neither
 * a page load nor the loading flag is active.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedscreen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.commons.UiState
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.ReactionRequest
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedActivity

import org.koin.androidx.compose.get

@Composable
fun FeedActivityItems(
    navController: NavHostController = get(),
    uiState: UiState<FeedActivity>,
    paginationState: UiState<Unit>,
    showLoading: Boolean,
    onAction: (ReactionRequest) -> Unit,
    themeProvider: ThemeProvider = get(),
    onReachBottom: () -> Unit,
) {
    // Only asks for more items when no page is loading
    fun onReachBottom(paginationState: UiState<Unit>, showLoading: Boolean, loadMore: () -> Unit) {
        if (paginationState is UiState.Loading || showLoading) {
            return
        }
        loadMore()
    }

    when (uiState) {
        is UiState.Loading -> {
            Row(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = themeProvider.colors.default
                )
            }
        }

        is UiState.Success -> {
            val data = uiState.data
            BoxWithConstraints(
                modifier = Modifier.background(themeProvider.colors.backgroundLight),
            ) {
                // The trailing lambda is the bottom callback, routed through the guard with the
                // current pagination state and loading flag.
                feedActivityBoxContent(themeProvider, data, paginationState, navController, onAction, showLoading) {
                    onReachBottom(paginationState, showLoading, onReachBottom)
                }
            }
        }

        is UiState.Error -> {
            // Keyed on Unit, so navigation runs once each time this branch enters composition, not
            // on every recomposition.
            LaunchedEffect(Unit) {
                errorRouteNavigation(navController)
            }
        }
    }
}
