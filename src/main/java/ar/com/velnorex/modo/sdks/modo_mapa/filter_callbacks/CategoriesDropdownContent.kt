/*
 * Renders the category dropdown and sends each chosen category to both view models. The checked
 * category and the category list come from filtersState. A change goes to FiltersViewModel first.
 * MapViewModel then gets the new category with the days and banks held in filtersState, and the
 * dropdown and changed flags go to changeVariablesWhenFiltersChanges last.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.filter_callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.FiltersViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.CategoriesFilters
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.DropdownContent
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.FiltersContainerState
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.changeVariablesWhenFiltersChanges

@Composable
fun CategoriesDropdownContent(
    filtersState: State<FiltersContainerState>,
    filtersViewModel: FiltersViewModel,
    mapViewModel: MapViewModel,
    categoryDropdownState: MutableState<Boolean>,
    changedState: MutableState<Boolean>
) {
    DropdownContent {
        // Reading filtersState.value here subscribes this content to state changes, so the checked
        // item follows the container state after each update.
        val categorySelected = filtersState.value.filters.category
        val categories = filtersState.value.categories
        // Days and banks are read inside the callback, so they are the values at click time, not
        // at composition; the new category is passed directly as it.
        CategoriesFilters(
            categoryChecked = categorySelected,
            categories = categories,
            onSelectionChange = {
                filtersViewModel.updateCategorySelected(it)
                mapViewModel.updateFilters(
                    it,
                    filtersState.value.filters.daysOfPromo,
                    filtersState.value.filters.selectedBanks
                )
                changeVariablesWhenFiltersChanges(
                    categoryDropdownState, changedState, false, true
                )
            }
        )
    }
}
