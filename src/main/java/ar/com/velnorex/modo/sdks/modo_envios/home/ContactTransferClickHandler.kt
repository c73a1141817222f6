/*
 * Adapts a contact callback so each click first passes the analytics and contact to initTransfer,
 * then hands the value initTransfer returns, rather than the original contact, to
 * onContactSelected.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.initTransfer

class ContactTransferClickHandler(
    private val onContactSelected: (Contact) -> Unit,
    private val analytics: HomeAnalytics
) : Function1<Contact, Unit> {
    override fun invoke(contact: Contact) {
        onContactSelected(initTransfer(analytics, contact))
    }
}
