/*
 * Adapts BFFService to the AccountsDataSource interface by delegation. The account-list request
 * goes straight through, and the Retrofit Response comes back untouched, so status checks and body
 * unwrapping stay with the caller.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.AccountsDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.ItemsEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account.SelectorAccountEntity
import retrofit2.Response

internal class AccountsDatasourceImpl(
  private val bffService: BFFService,
) : AccountsDataSource {
  /**
   * Both arguments may be null, and they are passed on as given without defaults or checks.
   */
  override suspend fun fetchAccounts(allBalance: Boolean?, id: String?): Response<ItemsEntity<SelectorAccountEntity>> = bffService.fetchAccounts(allBalance, id)
}
