/*
 * Contract for the device contact cache, keyed by phone number and device formatted name.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.datasource

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.ContactLocalEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.PrimaryKeyPair

interface ContactsLocalDataSource {
    suspend fun insertContacts(contacts: List<ContactLocalEntity>)

    suspend fun deleteContacts(contacts: List<ContactLocalEntity>)

    /**
     * Ordered by id in the Room-backed implementation.
     */
    suspend fun getContacts(): List<ContactLocalEntity>

    /**
     * Returns null when no row holds that exact pair of values.
     */
    suspend fun getContactByPrimaryKey(phoneNumber: String, deviceFormattedName: String): ContactLocalEntity?

    suspend fun getAllPrimaryKeys(): Set<PrimaryKeyPair>
}
