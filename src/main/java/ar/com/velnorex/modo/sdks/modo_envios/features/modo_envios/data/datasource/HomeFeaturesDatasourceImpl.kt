/*
 * Implements HomeFeaturesDataSource by forwarding the parameterless home-features request to
 * BFFService. Its Retrofit Response is returned unchanged, which leaves status checks to the
 * caller.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.HomeFeaturesDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.homeui.HomeFeaturesEntity
import retrofit2.Response

internal class HomeFeaturesDatasourceImpl(
  private val bffService: BFFService,
) : HomeFeaturesDataSource {
  /**
   * Nothing is cached, so every call is forwarded to bffService.
   */
  override suspend fun fetchHomeFeatures(): Response<HomeFeaturesEntity> = bffService.fetchHomeFeatures()
}
