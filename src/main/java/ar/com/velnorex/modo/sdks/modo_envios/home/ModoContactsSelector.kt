/*
 * Picks which Modo contact list to show: the view model's filtered list whenever the search query
 * is non-empty, otherwise the complete list from the view state.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.State

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewState

class ModoContactsSelector(
    private val viewModel: HomeViewModel,
    private val viewState: State<HomeViewState>
) : Function0<List<*>> {

    /**
     * Reads viewState.value on each call, so the result follows the current query.
     */
    override fun invoke(): List<*> {
        return when {
            viewState.value.searchQuery.isNotEmpty() -> {
                viewModel.filteredModoContacts
            }

            else -> viewState.value.modoContacts
        }
    }
}
