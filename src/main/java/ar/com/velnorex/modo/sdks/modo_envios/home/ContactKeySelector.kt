/*
 * Returns the contact's uniqueKey as an untyped key value.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact

private fun ContactKeySelector(contact: Contact): Any = contact.uniqueKey
