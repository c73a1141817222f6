/*
 * Implements the bank contact cache by passing each call straight to the Room DAO.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.datasource

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.RoomProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.BankContactLocalEntity

class BankContactsLocalDatasourceImpl(private val roomProvider: RoomProvider) : BankContactsLocalDataSource {
    /**
     * Resolved once when the object is built, so the RoomProvider must already be able to open the
     * database then.
     */
    private val bankContactsDao = roomProvider.getDatabase().bankContactDao()

    override suspend fun insertContacts(contacts: List<BankContactLocalEntity>) {
        bankContactsDao.insertContacts(contacts)
    }

    override suspend fun deleteAllContacts() {
        bankContactsDao.deleteAllContacts()
    }

    /**
     * Rows arrive sorted by userFormattedName, as set by the DAO query.
     */
    override suspend fun getContacts(): List<BankContactLocalEntity> {
        val queryResponse = bankContactsDao.getContacts()
        return queryResponse
    }
}
