/*
 * Contact callback that asks the view model to prepare the stored contact for editing. It reports
 * true to the visibility callback once preparation calls back.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

internal class EditBankContactAction(
    private val viewModel: HomeViewModel,
    private val bankContact: BankContact,
    private val onVisibilityChange: (Boolean) -> Unit
) : (BankContact) -> Unit {
    /**
     * p1 is not read; the stored contact is the one prepared.
     */
    override fun invoke(p1: BankContact) {
        viewModel.prepareForEdit(contact = bankContact) {
            onVisibilityChange(true)
        }
    }
}
