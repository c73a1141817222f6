/*
 * Renders the days-of-promo dropdown and sends each selection to both view models. It reads only
 * the selected days from filtersState, so the selector gets no option list from here. A change
 * goes to FiltersViewModel first. MapViewModel then gets the new days with the category and banks
 * in filtersState, and the flags go to changeVariablesWhenFiltersChanges last.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.filter_callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.FiltersViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.DaysOfPromoFilter
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.DropdownContent
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.FiltersContainerState
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.changeVariablesWhenFiltersChanges

@Composable
fun DaysOfPromoDropdownContent(
    filtersState: State<FiltersContainerState>,
    filtersViewModel: FiltersViewModel,
    mapViewModel: MapViewModel,
    daysDropdownState: MutableState<Boolean>,
    changedState: MutableState<Boolean>
) {
    DropdownContent {
        // Read inside the content lambda so the shown selection recomposes with filtersState.
        val selectedDaysOfPromo = filtersState.value.filters.daysOfPromo
        // In the map call, the new days take the middle slot, since updateFilters takes category,
        // days and banks in that order.
        DaysOfPromoFilter(
            daysOfPromoSelected = selectedDaysOfPromo,
            onSelectionChange = {
                filtersViewModel.updateDaysOfPromoSelected(it)
                mapViewModel.updateFilters(
                    filtersState.value.filters.category,
                    it,
                    filtersState.value.filters.selectedBanks
                )
                changeVariablesWhenFiltersChanges(
                    daysDropdownState, changedState, false, true
                )
            }
        )
    }
}
