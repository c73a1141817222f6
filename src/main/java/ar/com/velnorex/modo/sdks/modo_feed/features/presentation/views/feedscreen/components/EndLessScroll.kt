/*
 * Renders feed rows in a lazy column and requests the next page when the user scrolls close to the
 * end. A derived flag, recalculated from the list's layout info, drives an effect that calls
 * onReachBottom when no load is running. A second effect reacts to the end of a load and jumps the
 * list forward. Reaction taps go through a local helper that turns a row into a toggle request.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedscreen.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.ReactionRequest
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedRow
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOActivity

import org.koin.androidx.compose.get

/**
 * Number of trailing positions within which the list counts as being near its end.
 */
private const val BUFFER = 3

@Composable
fun EndlessScroll(
    themeProvider: ThemeProvider = get(),
    navController: NavHostController,
    feedRows: List<FeedRow>,
    isLoading: Boolean,
    onReaction: (ReactionRequest) -> Unit,
    onReachBottom: () -> Unit,
) {
    val listState = rememberLazyListState()
    // The host context must be a FeedMODOActivity, or this cast throws a ClassCastException.
    val context = LocalContext.current as FeedMODOActivity

    // With 20 items and last visible index 18, 20 - 18 = 2 < 3, so the flag is true; with nothing
    // laid out, 0 - 0 < 3 also makes it true.
    val isNearListEnd by remember {
        derivedStateOf {
            val totalItems = listState.layoutInfo.totalItemsCount
            val visibleItemsInfo = listState.layoutInfo.visibleItemsInfo
            val lastVisibleItemIndex = visibleItemsInfo.lastOrNull()?.index ?: 0
            totalItems - lastVisibleItemIndex < BUFFER
        }
    }

    // Restarts only when the flag flips, so another page is requested only after the flag goes
    // false and back to true; isLoading is read as it was at that restart.
    LaunchedEffect(isNearListEnd) {
        if (isNearListEnd && !isLoading) {
            onReachBottom() // Call onReachBottom when nearing end
        }
    }

    LaunchedEffect(isLoading) {
        // When a load ends and the last row has no transfer id, the list jumps to the position
        // equal to the row count.
        if (isLoading.not() && feedRows.isNotEmpty().and(feedRows.last().transferId.isNullOrBlank())) {
            listState.scrollToItem(feedRows.size)
        }
    }

    // Toggles the reaction of a row when it has both a transfer id and a known reaction state
    fun checkReaction(onReaction: (ReactionRequest) -> Unit, row: FeedRow) {
        val transferId = row.transferId
        val reacted = row.feedItem.reaction?.reacted
        // Rows missing either value produce no request.
        if (transferId == null || reacted == null) {
            return
        }
        onReaction(ReactionRequest(
            transferId = transferId,
            mark = reacted.not()
        ))
    }

    LazyColumn(
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        feedRowsListContent(
            feedRows = feedRows, isLoading = isLoading, context = context,
            navController = navController, themeProvider = themeProvider, reaction = {
                checkReaction(onReaction = onReaction, row = it)
            })
    }
}
