/*
 * Implements DeleteBankContactDataSource as a direct delegation to BFFService, which removes a
 * contact by its id.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.DeleteBankContactDataSource
import retrofit2.Response

internal class DeleteBankContactDataSourceImpl(
  private val bffService: BFFService,
) : DeleteBankContactDataSource {
  /**
   * Returns Response<Unit>, so success is read from the status code alone.
   */
  override suspend fun deleteBankContact(contactId: String): Response<Unit> = bffService.deleteBankContact(contactId)
}
