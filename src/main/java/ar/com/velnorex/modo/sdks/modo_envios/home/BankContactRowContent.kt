/*
 * Renders one bank contact row as a callable composable object. Its transfer action sends the
 * contact's account CBU to the view model. Its edit action goes through prepareForEdit, and the
 * caller hears of it only through that callback.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.components.BankContactRow

public class BankContactRowContent(
    private val bankContact: BankContact,
    private val flags: Int,
    private val viewModel: HomeViewModel,
    private val onEditClick: (Boolean) -> Unit
) {
    @Composable
    public operator fun invoke() {
        BankContactRow(
            bankContact = bankContact,
            onTransfer = {
                viewModel.onBankContactTransfer(bankCbu = bankContact.account.cbu)
            },
            onEditClick = {
                viewModel.prepareForEdit(bankContact) {
                    onEditClick(true)
                }
            }
        )
    }
}
