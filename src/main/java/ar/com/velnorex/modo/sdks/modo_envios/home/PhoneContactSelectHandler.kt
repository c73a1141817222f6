/*
 * A selection callback that stores the chosen contact in selectedPhoneContact before calling
 * onSelected with true, so anything onSelected opens can already read the selection.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

class PhoneContactSelectHandler(
    private val viewModel: HomeViewModel,
    private val onSelected: (Boolean) -> Unit
) : Function1<Contact, Unit> {
    override fun invoke(contact: Contact) {
        viewModel.selectedPhoneContact.value = contact
        onSelected(true)
    }
}
