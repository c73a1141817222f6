/*
 * Turns the top-level onBankSelected function into a callback with one argument, so it can be
 * handed to a bank filter.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.filter_callbacks

import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.onBankSelected

class BanksSelectedHandler(private val onBanksChanged: (Map<String, Boolean>) -> Unit, private val selectedBanksState: MutableState<Map<String, Boolean>>) :
    (Map<String, Boolean>) -> Unit {
    override fun invoke(updatedSelectedBanks: Map<String, Boolean>) {
        // Each updated selection map is passed along with the stored listener and the shared
        // state, so onBankSelected alone decides what changes and when.
        onBankSelected(onBanksChanged, selectedBanksState, updatedSelectedBanks)
    }
}
