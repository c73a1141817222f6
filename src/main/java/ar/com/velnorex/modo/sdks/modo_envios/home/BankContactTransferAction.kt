/*
 * Contact callback that starts a transfer in the view model, using the account CBU of the contact
 * fixed at construction.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

internal class BankContactTransferAction(
    private val viewModel: HomeViewModel,
    private val bankContact: BankContact
) : (BankContact) -> Unit {
    /**
     * p1 is not read, so the CBU comes from the stored contact whichever contact is passed in.
     */
    override fun invoke(p1: BankContact) {
        viewModel.onBankContactTransfer(bankCbu = bankContact.account.cbu)
    }
}
