/*
 * Declares a suspending transfer between accounts: a BetweenAccountsTransferBodyEntity goes in and
 * the raw Retrofit response comes back.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.BetweenAccountsTransferBodyEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.BetweenAccountsTransferResponseEntity
import retrofit2.Response

internal interface BetweenAccountsDataSource {
  /**
   * The body type here is BetweenAccountsTransferResponseEntity, not the TransferResponseEntity
   * used by the alias and user transfers.
   */
  suspend fun makeBetweenAccountsTransfer(
    request: BetweenAccountsTransferBodyEntity
  ): Response<BetweenAccountsTransferResponseEntity>
}
