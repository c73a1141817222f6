/*
 * Binds one BankContact to a selection callback, so the pair can be passed wherever a no-argument
 * click handler is expected.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact

class BankContactClickAction(
    val onSelect: (BankContact) -> Unit,
    val contact: BankContact
) : () -> Unit {
    override fun invoke() {
        onSelect(contact)
    }
}
