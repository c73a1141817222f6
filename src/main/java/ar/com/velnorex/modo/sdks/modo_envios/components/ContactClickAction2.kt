/*
 * Zero-argument click callback that forwards its stored contact to an optional handler.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact

class ContactClickAction2(
    private val onClick: ((Contact) -> Unit)?,
    private val contact: Contact,
) : () -> Unit {
    override fun invoke() {
        // When the handler is null, the click does nothing.
        onClick?.invoke(contact)
    }
}
