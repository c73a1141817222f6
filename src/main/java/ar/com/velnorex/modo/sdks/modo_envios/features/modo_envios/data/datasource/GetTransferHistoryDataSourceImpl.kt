/*
 * Implements GetTransferHistoryDataSource by delegating the history query to BFFService. It
 * returns the Retrofit Response unchanged, with the rows wrapped in ItemsEntity.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.GetTransferHistoryDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.ItemsEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferhistory.TransferHistoryRowEntity
import retrofit2.Response

internal class GetTransferHistoryDataSourceImpl(
  private val bffService: BFFService,
) : GetTransferHistoryDataSource {
  /**
   * id and isUser are passed through together as a pair, and the flag is not interpreted here.
   */
  override suspend fun getTransferHistory(id: String, isUser: Boolean): Response<ItemsEntity<TransferHistoryRowEntity>> = bffService.getTransferHistory(id, isUser)
}
