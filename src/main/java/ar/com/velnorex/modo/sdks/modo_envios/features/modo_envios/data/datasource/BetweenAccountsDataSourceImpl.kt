/*
 * Implements BetweenAccountsDataSource by handing the between-accounts transfer body straight to
 * BFFService and returning its Retrofit Response unchanged, so the caller must read the status and
 * body itself.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.BetweenAccountsDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.BetweenAccountsTransferBodyEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.BetweenAccountsTransferResponseEntity
import retrofit2.Response

internal class BetweenAccountsDataSourceImpl(
  private val bffService: BFFService,
) : BetweenAccountsDataSource {
  /**
   * The request entity is forwarded as given; no validation or mapping is done here.
   */
  override suspend fun makeBetweenAccountsTransfer(request: BetweenAccountsTransferBodyEntity): Response<BetweenAccountsTransferResponseEntity> = bffService.makeBetweenAccountsTransfer(request)
}
