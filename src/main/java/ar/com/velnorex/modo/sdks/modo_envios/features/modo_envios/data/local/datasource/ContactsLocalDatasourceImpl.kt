/*
 * Implements the device contact cache as thin delegation to ContactDao. The only added step turns
 * the key list into a set.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.datasource

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.RoomProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.ContactLocalEntity

class ContactsLocalDatasourceImpl(private val roomProvider: RoomProvider) : ContactsLocalDataSource {
    /**
     * Fetched once at construction from the shared RoomProvider database.
     */
    private val contactsDao = roomProvider.getDatabase().contactDao()

    override suspend fun insertContacts(contacts: List<ContactLocalEntity>) {
        contactsDao.insertContacts(contacts)
    }

    override suspend fun deleteContacts(contacts: List<ContactLocalEntity>) {
        contactsDao.deleteContacts(contacts)
    }

    override suspend fun getContacts(): List<ContactLocalEntity> = contactsDao.getContacts()

    /**
     * The DAO declares a non-null result, which this nullable interface method passes on
     * unchanged.
     */
    override suspend fun getContactByPrimaryKey(
        phoneNumber: String,
        deviceFormattedName: String,
    ) = contactsDao.getContactByPrimaryKey(phoneNumber, deviceFormattedName)

    /**
     * toSet drops pairs that compare equal and gives callers hash-based membership tests.
     */
    override suspend fun getAllPrimaryKeys() = contactsDao.getAllPrimaryKeys().toSet()
}
