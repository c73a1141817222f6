/*
 * Domain contract for syncing device contacts: device entries are read, the remote fetch is sent
 * that same list, and stored validated contacts are read locally.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact.DeviceContactEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.ContactLocalEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult

interface ValidatedDeviceContactsRepository {
    suspend fun getLocalValidatedContacts(): List<ContactLocalEntity>
    suspend fun getDeviceContacts(): List<DeviceContactEntity>
    /**
     * Takes the list that getDeviceContacts returns and yields only a Boolean inside ApiResult,
     * not the contacts.
     */
    suspend fun fetchRemoteValidatedContacts(deviceContacts: List<DeviceContactEntity>): ApiResult<Boolean>
    /**
     * Cleanup after a batch sync, with no result returned.
     */
    suspend fun cleanupAfterBatchSync()
}
