/*
 * Supplies the lazy list content for feed rows: each row becomes one FeedRow item, and a progress
 * indicator item follows when showLoading is set. Clicking a row stores its id, type and entity id
 * in the current back stack entry's saved state, then runs the row's action through actionBuilder.
 * A secondary click passes the row to the reaction check. Implementing (LazyListScope) -> Unit
 * lets the object be handed directly to a list as its content.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedscreen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.navigation.NavHostController
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRow
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.actionBuilder
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedRow
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedscreen.components.checkReaction
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOActivity

class FeedRowsListContentLambda(
    val feedRows: List<FeedRow>,
    val showLoading: Boolean,
    val navController: NavHostController,
    val activity: FeedMODOActivity,
    val onReaction: (FeedRow) -> Unit,
    val themeProvider: ThemeProvider
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // There is one lazy item per row, and each click handler reads feedRows[index] when it
        // fires, not when the item is composed.
        scope.items(feedRows.size) { index ->
            FeedRow(
                feedItem = feedRows[index].feedItem,
                enabled = false,
                onClick = {
                    val id = feedRows[index].feedItem.id
                    val type = feedRows[index].type
                    val entityId = feedRows[index].entityId
                    val dataMap = mapOf(
                        StringDecoder.decode("GDdI") to id,
                        "type" to type,
                        StringDecoder.decode("GDdv") to entityId
                    )

                    // Hand the selected row's identifiers to the next destination
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        StringDecoder.decode("GDdr"),
                        dataMap
                    )
                    feedRows[index].action.actionBuilder(
                        activity = activity,
                        navController = navController,
                        schemeHost = true
                    )
                },
                onSecondaryClick = { onReaction.checkReaction(feedRows[index]) }
            )
        }
        // With showLoading set and five rows, the indicator becomes item index 5, after every row.
        if (showLoading) {
            scope.item {
                CircularProgressIndicator(
                    color = themeProvider.colors.default
                )
            }
        }
    }
}
