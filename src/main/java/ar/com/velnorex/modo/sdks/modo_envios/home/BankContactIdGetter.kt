/*
 * A named function object that maps a BankContact to its id string.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact

object BankContactIdGetter : (BankContact) -> String {
    override fun invoke(contact: BankContact): String = contact.id
}
