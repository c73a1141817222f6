/*
 * Declares a single argument-free suspending fetch of HomeFeaturesEntity, returned as the raw
 * Retrofit response.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.homeui.HomeFeaturesEntity
import retrofit2.Response

internal interface HomeFeaturesDataSource {
  suspend fun fetchHomeFeatures(): Response<HomeFeaturesEntity>
}
