/*
 * Declares two suspending user transfers, an immediate one and an on-hold one, each with its own
 * request body and raw Retrofit response.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.OnHoldTransferBodyEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.OnHoldTransferResponseEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.TransferResponseEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.UserTransferBodyEntity
import retrofit2.Response

internal interface UserTransferDatasource {
  /**
   * Shares TransferResponseEntity with the alias/CBU transfer.
   */
  suspend fun makeUserTransfer(request: UserTransferBodyEntity):
    Response<TransferResponseEntity>
  /**
   * Takes OnHoldTransferBodyEntity, not UserTransferBodyEntity, so the two requests are built
   * differently.
   */
  suspend fun makeUserTransferOnHold(request: OnHoldTransferBodyEntity):
    Response<OnHoldTransferResponseEntity>
}
