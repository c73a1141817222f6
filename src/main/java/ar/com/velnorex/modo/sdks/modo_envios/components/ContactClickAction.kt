/*
 * Binds one Contact to a selection callback and, when invoked with no arguments, calls the
 * callback with that contact.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact

class ContactClickAction(
    val onSelect: (Contact) -> Unit,
    val contact: Contact
) : () -> Unit {
    override fun invoke() {
        onSelect(contact)
    }
}
