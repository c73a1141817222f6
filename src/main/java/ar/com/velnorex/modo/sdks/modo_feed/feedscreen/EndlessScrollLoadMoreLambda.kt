/*
 * Requests another page only when the list end is reached.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedscreen

import androidx.compose.runtime.State

class EndlessScrollLoadMoreLambda(
    val isLoading: Boolean,
    val onLoadMore: () -> Unit,
    val reachedEndState: State<Boolean>
) {
    fun invoke() {
        // Skipping the call while loading keeps duplicate requests from overlapping.
        if (reachedEndState.value && isLoading.not()) {
            onLoadMore()
        }
    }
}
