/*
 * Declares a single suspending fetch of BankContactsEntity that takes no arguments and returns the
 * raw Retrofit response.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact.BankContactsEntity
import retrofit2.Response

internal interface BankContactsDataSource {
  suspend fun fetchBankContacts(): Response<BankContactsEntity>
}
