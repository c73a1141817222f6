/*
 * Implements BankContactsDataSource by forwarding the parameterless contacts request to BFFService
 * and returning its Retrofit Response unchanged. No caching or mapping happens here, so each call
 * goes to bffService.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.BankContactsDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact.BankContactsEntity
import retrofit2.Response

internal class BankContactsDatasourceImpl(
  private val bffService: BFFService,
) : BankContactsDataSource {
  override suspend fun fetchBankContacts(): Response<BankContactsEntity> = bffService.fetchBankContacts()
}
