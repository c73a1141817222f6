/*
 * Fetches one feed item's details through the view model's use case and publishes the result to
 * feedDetailsStateFlow as Loading, then either Success or Error. Each outcome also sends one
 * analytics event: detail-shown on success, detail-error on an unsuccessful response, a null body
 * or a thrown exception.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedpagejobs

import ar.com.velnorex.modo.sdks.modo_feed.commons.UiState
import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.analytics.AnalyticsString
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedDetailsViewModel

/**
 * Loads feed details and manages the UI state.
 */
class FeedDetailsLoader(
    private val viewModel: FeedDetailsViewModel,
    private val params: Map<String, String>
) {
    /**
     * Executes the loading operation and updates the state in the view model.
     */
    suspend fun load() {
        // Loading is set before the suspend call so observers see it while the request runs.
        viewModel.feedDetailsStateFlow.value = UiState.Loading()
        // Any exception thrown by the call is routed to onFailure instead of propagating to the
        // caller.
        runCatching { viewModel.useCase.invoke(params) }
            .onSuccess { response ->
                when {
                    // A successful response with a null body is treated as an error, so Success
                    // always carries a non-null value.
                    response.isSuccessful && response.response != null -> {
                        AnalyticsHelper.sendEvent(AnalyticsString.FEED_DETAIL_SHOWED.parsedName)
                        // The branch condition has already checked that the body is non-null.
                        viewModel.feedDetailsStateFlow.value = UiState.Success(response.response!!)
                    }
                    else -> {
                        AnalyticsHelper.sendEvent(AnalyticsString.FEED_DETAIL_ERROR_SHOWED.parsedName)
                        viewModel.feedDetailsStateFlow.value = UiState.Error
                    }
                }
            }
            .onFailure {
                AnalyticsHelper.sendEvent(AnalyticsString.FEED_DETAIL_ERROR_SHOWED.parsedName)
                viewModel.feedDetailsStateFlow.value = UiState.Error
            }
    }
}
