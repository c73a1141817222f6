/*
 * A single shared function object that returns a contact's uniqueKey, which may be null, as its
 * key.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact

object ContactUniqueKeySelector : Function1<Contact, Any?> {
    override fun invoke(contact: Contact): Any? {
        return contact.uniqueKey
    }
}
