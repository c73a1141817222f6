/*
 * Renders the bank dropdown and sends each selection to both view models. The selection, bank list
 * and load error come from filtersState. A change goes to FiltersViewModel first. MapViewModel
 * then gets the new banks with the category and days still held in filtersState, and the dropdown
 * and changed flags go to changeVariablesWhenFiltersChanges last.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.filter_callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.FiltersViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.BanksFilter
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.DropdownContent
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.FiltersContainerState
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.changeVariablesWhenFiltersChanges

@Composable
fun BanksDropdownContent(
    filtersState: State<FiltersContainerState>,
    filtersViewModel: FiltersViewModel,
    mapViewModel: MapViewModel,
    bankDropdownState: MutableState<Boolean>,
    changedState: MutableState<Boolean>
) {
    DropdownContent {
        // These three values are read from filtersState.value inside the content lambda, so
        // Compose recomposes this block whenever the container state changes.
        val selectedBanks = filtersState.value.filters.selectedBanks
        val banks = filtersState.value.banks
        val banksError = filtersState.value.banksError
        // The map receives the new banks as it rather than reading them back from filtersState, so
        // the call does not depend on when the view model's update reaches that state.
        BanksFilter(
            selectedBanks = selectedBanks,
            banks = banks,
            banksError = banksError,
            onSelectionChange = {
                filtersViewModel.updateBanksSelected(it)
                mapViewModel.updateFilters(
                    filtersState.value.filters.category,
                    filtersState.value.filters.daysOfPromo,
                    it
                )
                changeVariablesWhenFiltersChanges(
                    bankDropdownState, changedState, false, true
                )
            }
        )
    }
}
