/*
 * Implements FavoriteAccountDataSource by passing the user id to BFFService. It returns the
 * Retrofit Response that holds the PhoneAccountEntity without unwrapping it.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.FavoriteAccountDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account.PhoneAccountEntity
import retrofit2.Response

internal class FavoriteAccountDatasourceImpl(
  private val bffService: BFFService,
) : FavoriteAccountDataSource {
  /**
   * No validation of userId is done here.
   */
  override suspend fun fetchFavoriteAccount(userId: String): Response<PhoneAccountEntity> = bffService.fetchFavoriteAccount(userId)
}
