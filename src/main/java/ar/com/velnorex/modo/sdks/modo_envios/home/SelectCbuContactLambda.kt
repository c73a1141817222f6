/*
 * Stores the chosen alias/CBU and its bank contact in the view model's state, then runs the
 * onSelected callback.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

internal class SelectCbuContactLambda(
    private val viewModel: HomeViewModel,
    private val contact: BankContact,
    private val onSelected: () -> Unit
) : (ValidatedAliasCBU) -> Unit {
    override fun invoke(aliasCBU: ValidatedAliasCBU) {
        // Both values are written before onSelected runs, so code reached from the callback
        // already sees the new alias/CBU and contact.
        viewModel.validatedAliasCBU.value = aliasCBU
        viewModel.selectedCBUContact.value = contact
        onSelected.invoke()
    }
}
