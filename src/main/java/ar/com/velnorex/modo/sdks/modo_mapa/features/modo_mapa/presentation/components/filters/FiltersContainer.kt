/*
 * Builds the filter bottom sheet: a day filter and an apply button that feed FiltersViewModel and
 * MapViewModel. Day choices go to FiltersViewModel. Tapping apply sets a pending flag and sends
 * the current filters to MapViewModel. When the sheet's visibility flow later reports it hidden
 * and that flag is set, onFiltersApplied runs with the map params and analytics manager. Effects
 * keyed on resetFilters and coldStartFilters rerun whenever those inputs change, resetting filters
 * or showing the sheet.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.bottomSheet
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.R
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.Filters
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.FiltersViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

@Composable
fun FiltersContainer(
    coldStartFilters: Boolean = false,
    viewModel: MapViewModel,
    resultsCount: Int? = 0,
    requiresFilterChange: Boolean = false,
    resetFilters: Boolean = false,
    analyticsManager: AnalyticsManager,
    filterViewModel: FiltersViewModel = koinViewModel(),
    themeProvider: ThemeProvider = get(),
) {
    val filterUiState by filterViewModel.uiState.collectAsState()
    val banksData by filterViewModel.showBanksFilter.collectAsState()
    val storesParams by viewModel.mapParams.collectAsState()
    // Depends on Filters equality: any field differing from a default-constructed Filters makes
    // this true.
    val changes = filterUiState.filters != Filters()

    val interactionSource = remember { MutableInteractionSource() }
    val requiresFilterChangeState = remember { mutableStateOf(false) }
    val didCallLoadBanks = remember { mutableStateOf(false) }
    val isFirstTimeResettingFilters = remember { mutableStateOf(false) }

    fun changeVariablesWhenFiltersChanges(
        loadBanksCalled: Boolean,
        firstTimeResetting: Boolean
    ) {
        didCallLoadBanks.value = loadBanksCalled
        isFirstTimeResettingFilters.value = firstTimeResetting
    }

    // A count of 0 picks the no-results text; any other count, e.g. 3, picks the plural form for 3
    // and formats 3 into it.
    val applyFilterButtonText = when (resultsCount) {
        0 -> stringResource(R.string.no_stores_result_apply_button)
        else -> LocalContext.current.resources.getQuantityString(
            R.plurals.apply_filters_button,
            resultsCount!!,
            resultsCount
        )
    }

    // Reruns whenever resetFilters changes, but only a true value resets, passing the banks flag
    // and the filters as they are at that moment.
    LaunchedEffect(resetFilters) {
        if (resetFilters) {
            filterViewModel.resetFilters(banksData, filterUiState.filters)
        }
    }

    // The destructured values are a function that shows or hides the sheet, an ignored second
    // value, and a flow of visibility changes.
    val (showBottomSheet, _, flow) = bottomSheet(
        isVisible = true,
        themeProvider = themeProvider
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // No store list is passed, so the day selection here always starts empty.
            DaysOfPromoFilter { daysOfPromo ->
                filterViewModel.onDaysOfPromoChange(daysOfPromo)
                // Keeps didCallLoadBanks as it is and records the current resetFilters value.
                changeVariablesWhenFiltersChanges(didCallLoadBanks.value, resetFilters)
            }
            BasicText(
                text = applyFilterButtonText,
                modifier = Modifier
                    .padding(themeProvider.spacing.xSmall)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = resultsCount != 0 && (changes || requiresFilterChange || banksData)
                    ) {
                        // Set before applying so that the close handler below knows a change is
                        // pending.
                        requiresFilterChangeState.value = true
                        viewModel.applyFilters(filterUiState.filters)
                    }
            )
        }
    }

    LaunchedEffect(coldStartFilters) {
        // coldStartFilters is passed straight through as the requested visibility.
        showBottomSheet(coldStartFilters)
    }

    val mainScope = rememberCoroutineScope()
    // Keyed on Unit, so collection starts once when the composable enters composition and is
    // cancelled by onDispose when it leaves.
    DisposableEffect(Unit) {
        // Reacts to the bottom sheet being closed while the composable is active
        val job = mainScope.launch {
            flow.collect { isVisible ->
                if (!isVisible && requiresFilterChangeState.value) {
                    viewModel.onFiltersApplied(storesParams, analyticsManager)
                    // Clears didCallLoadBanks and keeps the stored reset flag.
                    changeVariablesWhenFiltersChanges(false, isFirstTimeResettingFilters.value)
                }
            }
        }
        onDispose {
            job.cancel()
        }
    }
}

/**
 * Wraps arbitrary content in a single lazy item, capped at 156dp, so taller content scrolls inside
 * the dropdown.
 */
@Composable
fun DropdownContent(
    themeProvider: ThemeProvider = get(),
    content: @Composable () -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 156.dp)
            .padding(
                bottom = themeProvider.spacing.xSmall
            ),
        content = {
            item { content() }
        }
    )
}
