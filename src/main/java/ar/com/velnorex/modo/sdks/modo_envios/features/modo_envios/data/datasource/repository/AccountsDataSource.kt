/*
 * Declares a suspending fetch of SelectorAccountEntity items, returned wrapped in the raw Retrofit
 * response.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.ItemsEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account.SelectorAccountEntity
import retrofit2.Response

internal interface AccountsDataSource {
  /**
   * Both arguments default to null, so either may be left out.
   */
  suspend fun fetchAccounts(
    allBalance: Boolean? = null,
    id: String? = null
  ): Response<ItemsEntity<SelectorAccountEntity>>
}
