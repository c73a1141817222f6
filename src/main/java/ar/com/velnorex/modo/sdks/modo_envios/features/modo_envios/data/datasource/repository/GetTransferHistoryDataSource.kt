/*
 * Declares a suspending fetch of transfer history rows wrapped in ItemsEntity, returned as the raw
 * Retrofit response.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.ItemsEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferhistory.TransferHistoryRowEntity
import retrofit2.Response

internal interface GetTransferHistoryDataSource {
  /**
   * Both id and isUser are required; neither has a default.
   */
  suspend fun getTransferHistory(id: String, isUser: Boolean):
    Response<ItemsEntity<TransferHistoryRowEntity>>
}
