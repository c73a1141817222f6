/*
 * Wraps a conditional bank fetch as a suspend CoroutineScope block, the shape a coroutine launcher
 * accepts.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.filter_callbacks

import androidx.compose.runtime.State

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.FiltersViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.FiltersContainerState

import kotlinx.coroutines.CoroutineScope

class LoadBanksIfNeeded(
    val enabled: Boolean,
    val filtersViewModel: FiltersViewModel,
    val filtersVisibleState: State<Boolean>,
    val filtersState: State<FiltersContainerState>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        //Load banks data one time if filter is enabled
        if (filtersVisibleState.value && enabled && filtersState.value.banks.isEmpty()) {
            filtersViewModel.getBanks()
        }
    }
}
