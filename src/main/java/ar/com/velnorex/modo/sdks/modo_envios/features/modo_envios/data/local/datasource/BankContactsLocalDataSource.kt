/*
 * Contract for the locally cached bank contacts: add or replace, clear all, and read all.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.datasource

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.BankContactLocalEntity

interface BankContactsLocalDataSource {
    suspend fun insertContacts(contacts: List<BankContactLocalEntity>)

    suspend fun deleteAllContacts()

    suspend fun getContacts(): List<BankContactLocalEntity>
}
