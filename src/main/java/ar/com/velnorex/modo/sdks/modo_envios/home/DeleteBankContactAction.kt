/*
 * Action that hides the sheet by passing false to the visibility callback. If a contact is held,
 * it then asks the view model to delete it with the stored context.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import android.content.Context

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

internal class DeleteBankContactAction(
    private val onVisibilityChange: (Boolean) -> Unit,
    private val bankContact: BankContact?,
    private val viewModel: HomeViewModel,
    private val context: Context
    ) : () -> Unit {
    override fun invoke() {
        onVisibilityChange(false)
        // A null contact still hides the sheet but deletes nothing.
        bankContact?.let {
            viewModel.deleteBankContact(contact = bankContact, context = context)
        }
    }
}
