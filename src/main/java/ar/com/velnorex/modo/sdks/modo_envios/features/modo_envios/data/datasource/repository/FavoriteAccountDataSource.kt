/*
 * Declares a suspending lookup of the favorite account for a userId, returned as the raw Retrofit
 * response.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account.PhoneAccountEntity
import retrofit2.Response

internal interface FavoriteAccountDataSource {
  suspend fun fetchFavoriteAccount(userId: String): Response<PhoneAccountEntity>
}
