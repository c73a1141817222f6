package ar.com.velnorex.modo.sdks.modo_feed.feedscreen

import androidx.compose.foundation.lazy.LazyListState

class IsNearListEndLambda(
    val listState: LazyListState
) : () -> Boolean {
    /**
     * With 20 items, true once index 17 or beyond is visible; false when nothing is laid out.
     */
    override fun invoke(): Boolean {
        val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()

        // True once the last visible item is within the final three items of the list
        return lastVisibleItem != null && (lastVisibleItem.index >= listState.layoutInfo.totalItemsCount - 3 || lastVisibleItem.index == listState.layoutInfo.totalItemsCount - 1)
    }
}
