/*
 * Declares two suspending operations on validated contacts, in the same shape as the bank contacts
 * use case. One is a local read returning a plain List of Contact, and the other is a remote fetch
 * whose ApiResult carries only a Boolean.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact

interface GetValidatedDeviceContactsUseCase {
    suspend fun getLocalValidatedContacts(): List<Contact>
    suspend fun fetchRemoteValidatedContacts(): ApiResult<Boolean>
}
