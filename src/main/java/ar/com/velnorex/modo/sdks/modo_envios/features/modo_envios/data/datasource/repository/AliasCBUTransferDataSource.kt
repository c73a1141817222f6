/*
 * Declares a suspending call that submits an AliasCBUTransferBodyEntity and returns the raw
 * Retrofit response carrying a TransferResponseEntity.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.AliasCBUTransferBodyEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.TransferResponseEntity
import retrofit2.Response

internal interface AliasCBUTransferDataSource {
  /**
   * Callers must check the response status before reading its body.
   */
  suspend fun makeAliasCBUTransfer(request: AliasCBUTransferBodyEntity):
    Response<TransferResponseEntity>
}
