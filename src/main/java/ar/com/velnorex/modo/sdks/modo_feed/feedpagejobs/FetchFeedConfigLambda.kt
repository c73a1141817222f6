/*
 * Fetches the feed configuration through the view model's use case and reports the result on its
 * config state flow. The flow moves through Loading and then to Success with the reply body, or to
 * Error for an unsuccessful reply or a thrown exception.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedpagejobs

import ar.com.velnorex.modo.sdks.modo_feed.commons.UiState
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedPageViewModel
import kotlinx.coroutines.CoroutineScope

class FetchFeedConfigLambda(private val viewModel: FeedPageViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.feedPageConfigStateFlow.value = UiState.Loading()
        runCatching {
            viewModel.useCase.fetchFeedConfig()
        }.onSuccess { feedConfigurationResponse ->
            if (feedConfigurationResponse.isSuccessful) {
                // A successful reply without a body sets nothing, so the flow stays at Loading.
                feedConfigurationResponse.response?.let { responseDTO ->
                    viewModel.feedPageConfigStateFlow.value = UiState.Success(responseDTO)
                }
            } else {
                viewModel.feedPageConfigStateFlow.value = UiState.Error
            }
        }.onFailure {
            viewModel.feedPageConfigStateFlow.value = UiState.Error
        }
    }
}
