/*
 * Animates a lazy list to index items.size, one past the last row, only when scrollToEnd is set;
 * invoke suspends until the scroll completes.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedscreen

import androidx.compose.foundation.lazy.LazyListState
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedRow

class ScrollToLastItemLambda(
    val scrollToEnd: Boolean,
    val listState: LazyListState,
    val items: List<FeedRow?>
) {
    suspend fun invoke() {
        if (scrollToEnd) {
            listState.animateScrollToItem(items.size)
        }
    }
}
