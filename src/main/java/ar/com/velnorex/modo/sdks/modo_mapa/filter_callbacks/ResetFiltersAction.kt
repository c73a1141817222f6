/*
 * Packs the filter reset into a no-argument function object. It clears the FiltersViewModel state,
 * removes every filter from the map, then updates the visibility and dropdown flags.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.filter_callbacks

import androidx.compose.runtime.MutableState

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.FiltersViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.changeVariablesWhenFiltersChanges

class ResetFiltersAction(
    val filtersViewModel: FiltersViewModel,
    val mapViewModel: MapViewModel,
    val filtersVisibleState: MutableState<Boolean>,
    val dropdownState: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        filtersViewModel.resetFilters()
        // The null category and two empty lists mean no category, no days of promo and no banks,
        // in the order the dropdown callbacks use.
        mapViewModel.updateFilters(
            null,
            listOf(),
            listOf()
        )
        // Both booleans passed here are true, while the dropdown callbacks pass false then true.
        changeVariablesWhenFiltersChanges(
            filtersVisibleState,
            dropdownState,
            true,
            true
        )
    }
}
