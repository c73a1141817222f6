/*
 * Domain contract that splits bank contacts into a local read and a remote fetch.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.BankContactLocalEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult

interface BankContactsRepository {
    suspend fun getLocalBankContacts(): List<BankContactLocalEntity>
    /**
     * Yields only a Boolean inside ApiResult and no contact data; the contact entities come from
     * getLocalBankContacts.
     */
    suspend fun fetchRemoteBankContacts(): ApiResult<Boolean>
}
