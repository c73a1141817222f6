/*
 * Implements AliasCBUTransferDataSource as a pass-through to BFFService. The prepared body is sent
 * as given, and the Retrofit Response is returned without inspection, so success and error
 * handling belong to the caller.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.AliasCBUTransferDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.AliasCBUTransferBodyEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.TransferResponseEntity
import retrofit2.Response

internal class AliasCBUTransferDatasourceImpl(
  private val bffService: BFFService,
) : AliasCBUTransferDataSource {
  /**
   * The only state is bffService, and every call is forwarded directly to it.
   */
  override suspend fun makeAliasCBUTransfer(request: AliasCBUTransferBodyEntity): Response<TransferResponseEntity> = bffService.makeAliasCBUTransfer(request)
}
