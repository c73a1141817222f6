/*
 * Declares two suspending operations on bank contacts. One returns a plain List of BankContact,
 * and the other is a remote fetch whose ApiResult carries only a Boolean, not the contacts.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact

interface GetBankContactsUseCase {
    suspend fun getLocalBankContacts(): List<BankContact>
    suspend fun fetchRemoteBankContacts(): ApiResult<Boolean>
}
