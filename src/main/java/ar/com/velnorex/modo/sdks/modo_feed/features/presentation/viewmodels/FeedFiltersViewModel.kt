/*
 * Exposes the filters and feed config kept by the shared use case. Filters are read through to the
 * use case on every access, and setFeedConfig writes new filters back to it. The config is read
 * once, when the view model is created.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels

import androidx.lifecycle.ViewModel

import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersParameters
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Config
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.usecases.FeedScreenUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FeedFiltersViewModel(private val useCase: FeedScreenUseCase) : ViewModel() {

    private val feedPageConfigStateFlow = MutableStateFlow<Config?>(null)
    private val feedFiltersStateFlow = MutableStateFlow<FeedFiltersParameters?>(null)

    val feedFilters: FeedFiltersParameters
        get() = useCase.getFilters()

    init {
        // Captures the config once, so later config changes in the use case do not reach
        // feedConfigState.
        feedPageConfigStateFlow.value = feedConfig
    }

    /**
     * This is a getter with no backing field, so init can read it even though it is declared
     * later.
     */
    private val feedConfig: Config
        get() = useCase.getFeedConfig()

    fun feedConfigState(): StateFlow<Config?> = feedPageConfigStateFlow

    /**
     * Despite the name, this stores the filters only; the config flow is left unchanged.
     */
    fun setFeedConfig(filters: FeedFiltersParameters) {
        useCase.setFilters(filters)
        feedFiltersStateFlow.value = filters
    }
}
