package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ar.com.velnorex.modo.sdks.modo_feed.commons.UiState
import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.analytics.AnalyticsString
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersParameters
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.ReactionRequest
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedActivity
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedConfig
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.notifications.InternalNotifications
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.usecases.FeedScreenUseCase
import ar.com.velnorex.modo.sdks.modo_feed.features.navigation.FiltersParameters
import ar.com.velnorex.modo.sdks.modo_feed.features.navigation.filtersParametersDTO
import ar.com.velnorex.modo.sdks.modo_feed.feedpagejobs.FeedFirstPageLoader
import ar.com.velnorex.modo.sdks.modo_feed.feedpagejobs.FetchFeedConfigLambda
import ar.com.velnorex.modo.sdks.modo_feed.feedpagejobs.FetchFeedActivityLambda
import ar.com.velnorex.modo.sdks.modo_feed.feedpagejobs.NotificationObserverLambda
import ar.com.velnorex.modo.sdks.modo_feed.feedpagejobs.ReactionSubmitLambda

import app.strings.StringDecoder

import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Orchestrates the main feed page state, pagination, filtering, and user interactions.
 */
class FeedPageViewModel(
    val useCase: FeedScreenUseCase,
    val notifier: InternalNotifications
) : ViewModel() {

    // --- State Management (Flow) ---
    val feedPageConfigStateFlow =
        MutableStateFlow<UiState<FeedConfig>>(UiState.Loading())
    /**
     * Starts as Loading because init launches the first-page fetch right away.
     */
    val feedFirstPageActivityStateFlow =
        MutableStateFlow<UiState<FeedActivity>>(UiState.Loading())
    /**
     * Starts as Success(Unit), so next-page loading is idle until a page fetch changes it.
     */
    val feedPageActivityStateFlow =
        MutableStateFlow<UiState<Unit>>(UiState.Success(Unit))
    private val filtersChips = MutableStateFlow<List<String>>(listOf())
    val hasNoMoreItems = MutableStateFlow(false)

    // --- Local State (Compose) ---
    var previousFilters by mutableStateOf<FeedFiltersParameters>(feedFilters)
        private set

    // --- Pagination Data ---
    var cursor: String? = null
    /**
     * Page size, 20 by default. It is public and mutable, like cursor.
     */
    var limit = 20

    /**
     * Initializers and init blocks run in declaration order, so previousFilters already holds the
     * use case's filters from before this reset. Resetting before the jobs are launched means any
     * job that reads filters from the use case sees the defaults.
     */
    init {
        // Initialize with empty default filters
        useCase.setFilters(FeedFiltersParameters())

        // Bootstrap data fetching and event listening on initialization
        getFeedPageConfig()
        getFeedFirstPageActivity()
        listenEvents()
    }

    // --- Flow Getters (State) ---
    fun feedConfigState(): StateFlow<UiState<FeedConfig>> = feedPageConfigStateFlow
    fun feedFirstPageActivityState(): StateFlow<UiState<FeedActivity>> = feedFirstPageActivityStateFlow
    fun feedPageActivityState(): StateFlow<UiState<Unit>> = feedPageActivityStateFlow
    fun filtersChipsState(): StateFlow<List<String>> = filtersChips
    fun hasNoMoreItemsState(): StateFlow<Boolean> = hasNoMoreItems

    val feedFilters: FeedFiltersParameters
        get() = useCase.getFilters()

    // --- Public Actions ---

    /**
     * Fetches the first page of the activity feed based on current or provided filters.
     * @param filters Filter parameters to apply (optional).
     */
    fun getFeedFirstPageActivity(filters: FiltersParameters? = null) = viewModelScope.launch(
        block = FeedFirstPageLoader(this, filters)
    )

    /**
     * Fetches the next page of the activity feed.
     * @param params The current filters being applied.
     */
    fun getNextFeedPageActivity(params: FeedFiltersParameters) = viewModelScope.launch(
        block = FetchFeedActivityLambda(this, params)
    )

    /**
     * Submits a user reaction to a feed activity.
     * @param reactionRequest The reaction payload.
     */
    fun reactionFeedActivity(reactionRequest: ReactionRequest) {
        viewModelScope.launch(
            block = ReactionSubmitLambda(this, reactionRequest)
        )
    }

    /**
     * Checks if the current UI filters differ from the last applied filters.
     * If changes are detected, it triggers a reload of the feed.
     */
    fun checkChangedFilters() {
        val currentFilters = feedFilters
        // Uses equals on the filters. If they are equal, the feed and the chips are left as they
        // are.
        if (previousFilters != currentFilters) {
            setNewFilters(currentFilters)
        }
    }

    /**
     * Handles the removal of an active filter chip.
     * Updates the underlying domain filters, logs the analytics event, and reloads the feed.
     * @param chip The string representation of the chip being removed.
     */
    fun onChipRemoved(chip: String) {
        // This is the use case's current filters object. It is changed in place and then passed
        // back to setFilters.
        val filtersParameters = feedFilters

        // Analytics
        AnalyticsHelper.sendEvent(
            AnalyticsString.FEED_FILTER_DELETED.parsedName,
            mapOf(
                StringDecoder.decode("GEWu") to chip,
                StringDecoder.decode("GEWZ") to AnalyticsString.SDK_FEED.parsedName
            )
        )

        // Check if chip corresponds to a date filter
        filtersParameters.selectedDateIndex?.let { isDate ->
            if (chip.lowercase(Locale.getDefault()).contains(isDate.lowercase(Locale.getDefault())) ||
                chip.lowercase(Locale.getDefault()) == StringDecoder.decode("GEWj")
            ) {
                // All three date fields are cleared together so that no from/to range stays behind
                // without a selected date.
                filtersParameters.selectedDateIndex = null
                filtersParameters.from = null
                filtersParameters.to = null
                useCase.setFilters(filtersParameters)
                setNewFilters(filtersParameters)
                return
            }
        }

        // Check if chip corresponds to a movement type filter
        filtersParameters.movements?.forEach { movement ->
            if (chip.lowercase(Locale.getDefault()) == movement.value.lowercase(Locale.getDefault())) {
                // Chips show movement values, so the match is on the value, but the key is what
                // gets removed. Removing from a copy leaves the map being iterated untouched.
                filtersParameters.movements
                    ?.toMutableMap()
                    ?.also { newMovements ->
                        newMovements.remove(movement.key)
                        filtersParameters.movements = newMovements
                        useCase.setFilters(filtersParameters)
                        setNewFilters(filtersParameters)
                    }
            }
        }
    }

    /**
     * Counts the active filters.
     * @param filtersParameters The current filters object.
     * @return The integer count of active filter categories.
     */
    fun parseFiltersQuantity(filtersParameters: FeedFiltersParameters): Int {
        // Each movement key counts once and a selected date counts once. For example, two
        // movements plus a date gives 3, and null movements with no date gives 0.
        return (filtersParameters.movements?.keys?.size ?: 0) +
                if (filtersParameters.selectedDateIndex == null) 0 else 1
    }

    // --- Private Helpers ---

    /**
     * Fetches the configuration for the feed page.
     */
    private fun getFeedPageConfig() = viewModelScope.launch(
        block = FetchFeedConfigLambda(this)
    )

    /**
     * Starts listening for events.
     */
    private fun listenEvents() {
        viewModelScope.launch(
            block = NotificationObserverLambda(this)
        )
    }

    /**
     * Applies a new set of filters, updates internal records, syncs UI chips,
     * and triggers a full reload of the first page of results.
     * @param filters The new filter parameters.
     */
    private fun setNewFilters(filters: FeedFiltersParameters) {
        // Recording the filters first means a later checkChangedFilters with the same filters does
        // not trigger a second reload.
        updatePreviousFilters(filters)
        updateChipsFilters(filters)
        getFeedFirstPageActivity(filtersParametersDTO(filters))
    }

    /**
     * Parses the domain filters into a list of string labels to display as UI chips.
     * @param filters The current filters configuration.
     */
    private fun updateChipsFilters(filters: FeedFiltersParameters) {
        val filtersList = mutableListOf<String>().apply {
            // The date label goes first when one is set. When it is null, the return skips the add
            // and the list starts with the movements.
            add(0, filters.selectedDateIndex ?: return@apply)
        }

        // Example: a date label plus movements {a→"X", b→"Y"} gives the chips [date, "X", "Y"].
        // Values are used, not keys.
        filters.movements?.values?.also { movements ->
            filtersList.addAll(movements)
        }

        // StateFlow skips equal values, so an unchanged chip list does not emit again.
        filtersChips.value = filtersList
    }

    /**
     * Stores the provided filters so they can be compared in [checkChangedFilters].
     */
    private fun updatePreviousFilters(currentFilters: FeedFiltersParameters) {
        previousFilters = currentFilters
    }
}
