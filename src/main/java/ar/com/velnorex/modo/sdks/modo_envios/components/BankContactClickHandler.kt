/*
 * Holds a BankContact and a callback, and when invoked without arguments passes that stored
 * contact to the callback.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact

class BankContactClickHandler(
    val onSelect: (BankContact) -> Unit,
    val contact: BankContact
) : () -> Unit {
    override fun invoke() {
        onSelect(contact)
    }

}
